package com.dravelio.ring.health.heartrate;

import app.dao.HeartRateRepository2;

import com.dravelio.ring.RingApplication;
import com.dravelio.ring.common.db.entity.TimingHeartRateEntity;
import com.dravelio.ring.health.PagerFragment;

import java.util.Date;
import java.util.List;

abstract public class HeartRatePagerFragment extends PagerFragment {
    @Override
    protected Date getStartDate() {
        // Starts the pager at the first record from getToday, or at now when there are none.
        List<TimingHeartRateEntity> dailyHeartRate = HeartRateRepository2.getInstance().getToday();
        if (dailyHeartRate.isEmpty()) {
            return new Date();
        }
        return dailyHeartRate.get(0).getDate();
    }

    @Override
    protected void initBinding() {
        super.initBinding();
        // Opens on the day from the arguments (the day the screen was opened for), or on today
        // without one.
        setCurrentPager(getDate());
    }

    /**
     * Publishes date to the shared selectedDate so the activity's date text follows it.
     */
    protected void setCurrentPager(Date date) {
        RingApplication.eventViewModel.selectedDate.setValue(date);
    }
}
