package com.dravelio.ring.health.hrv;

import com.dravelio.ring.RingApplication;
import com.dravelio.ring.common.db.entity.TimingHrvEntity;
import com.dravelio.ring.health.PagerFragment;

import app.dao.TimingHrvDao;

import java.util.Date;
import java.util.List;

public abstract class HrvPagerFragment extends PagerFragment {

    @Override
    protected Date getStartDate() {
        // Paging starts at the date of the first stored timing HRV row, or today when the table is
        // empty.
        List<TimingHrvEntity> timingHrvList = TimingHrvDao.getInstance().findFromNow();
        if (timingHrvList.isEmpty()) {
            return new Date();
        } else {
            return timingHrvList.get(0).getDate();
        }
    }

    @Override
    protected void initBinding() {
        super.initBinding();
        // Opens on the day from the arguments (the day the screen was opened for), or on today
        // without one.
        setCurrentPager(getDate());
    }

    protected void setCurrentPager(Date date) {
        // Publishing the date lets observers, such as the statistics activity title, follow the
        // selected page.
        RingApplication.eventViewModel.selectedDate.setValue(date);
    }
}
