package com.dravelio.ring.health.stress;

import com.dravelio.ring.RingApplication;
import com.dravelio.ring.common.db.entity.TimingStressEntity;
import com.dravelio.ring.health.PagerFragment;

import app.dao.TimingStressDao;

import java.util.Date;
import java.util.List;

/**
 * Shared base for the stress pagers: the page range begins at the first stress record returned.
 */
public abstract class StressPagerFragment extends PagerFragment {

    @Override
    protected Date getStartDate() {
        List<TimingStressEntity> list = TimingStressDao.getInstance().findFromNow();
        // With no records the range starts and ends today.
        if (list.isEmpty()) {
            return new Date();
        }
        return list.get(0).getDate();
    }

    @Override
    protected void initBinding() {
        super.initBinding();
        // Opens on the day from the arguments (the day the screen was opened for), or on today
        // without one.
        setCurrentPager(getDate());
    }

    /**
     * Publishes the chosen date so the activity title and the other listeners follow the pager.
     */
    protected void setCurrentPager(Date date) {
        RingApplication.eventViewModel.selectedDate.setValue(date);
    }
}
