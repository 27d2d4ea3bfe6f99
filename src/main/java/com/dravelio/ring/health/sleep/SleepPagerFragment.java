package com.dravelio.ring.health.sleep;

import com.dravelio.ring.RingApplication;
import com.dravelio.ring.common.db.entity.SleepEntity;
import com.dravelio.ring.health.PagerFragment;

import app.dao.SleepRepository;

import java.util.Date;
import java.util.List;

/**
 * Shared pager base for the sleep day and week pages: the date range starts at the oldest stored
 * sleep session, or today when there is none, and the pager opens on the date in its arguments.
 */
public abstract class SleepPagerFragment extends PagerFragment {

    @Override
    protected Date getStartDate() {
        // The first entry is taken as the oldest session, so this list must be sorted by date,
        // oldest first.
        List<SleepEntity> sleepEntities = SleepRepository.getInstance().getUpcoming();
        if (sleepEntities == null || sleepEntities.isEmpty()) {
            // With no stored sleep the range holds only today.
            return new Date();
        }
        return sleepEntities.get(0).getDate();
    }

    @Override
    protected void initBinding() {
        super.initBinding();
        // Opens on the day from the arguments, or on today without one.
        setCurrentPager(getDate());
    }

    /**
     * Publishes the date so the host screen's header follows the page shown.
     */
    protected void setCurrentPager(Date date) {
        // LiveData.setValue must run on the main thread; this is called from the fragment's own
        // setup.
        RingApplication.eventViewModel.selectedDate.setValue(date);
    }
}
