/*
 * Shared base for the activity pagers. getStartDate returns the date of the first record from
 * findFromNow, or the current time when that list is empty. setCurrentPager publishes a date to
 * the app-wide selectedDate.
 */
package com.dravelio.ring.health.activity;

import com.dravelio.ring.RingApplication;
import com.dravelio.ring.common.db.entity.ActivityEntity;
import com.dravelio.ring.health.PagerFragment;

import app.dao.ActivityDao;

import java.util.Date;
import java.util.List;

public abstract class ActivityPagerFragment extends PagerFragment {

    @Override
    protected Date getStartDate() {
        List<ActivityEntity> activityEntities = ActivityDao.getInstance().findFromNow();
        // An empty result falls back to the current time, so a start date is always returned.
        if (activityEntities.isEmpty()) {
            return new Date();
        }
        return activityEntities.get(0).getDate();
    }

    protected void setCurrentPager(Date date) {
        RingApplication.eventViewModel.selectedDate.setValue(date);
    }
}
