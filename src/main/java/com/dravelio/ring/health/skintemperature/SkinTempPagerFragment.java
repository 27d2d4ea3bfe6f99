package com.dravelio.ring.health.skintemperature;

import com.dravelio.ring.RingApplication;
import com.dravelio.ring.common.db.entity.TimingTemperatureEntity;
import com.dravelio.ring.health.PagerFragment;

import app.dao.TimingTemperatureDao;

import java.util.Date;
import java.util.List;

/**
 * Shared pager base: the date range starts at the earliest stored timing-temperature record, or
 * today when there is none.
 */
public abstract class SkinTempPagerFragment extends PagerFragment {


    @Override
    protected Date getStartDate() {
        TimingTemperatureDao dao = TimingTemperatureDao.getInstance();
        List<TimingTemperatureEntity> entities = dao.findFromNow();
        // Taking element 0 as the start assumes findFromNow returns the oldest record first.
        return entities.isEmpty() ? new Date() : entities.get(0).getDate();
    }

    @Override
    protected void initBinding() {
        super.initBinding();
        // Opens on the day from the arguments (the day the screen was opened for), or on today
        // without one.
        setCurrentPager(getDate());
    }

    protected void setCurrentPager(Date date) {
        RingApplication.eventViewModel.selectedDate.setValue(date);
    }
}
