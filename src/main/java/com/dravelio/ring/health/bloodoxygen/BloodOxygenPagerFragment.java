package com.dravelio.ring.health.bloodoxygen;

import com.dravelio.ring.RingApplication;
import com.dravelio.ring.common.db.entity.TimingBloodOxygenEntity;
import com.dravelio.ring.health.PagerFragment;

import app.dao.BloodOxygenRepository;

import java.util.Date;
import java.util.List;

public abstract class BloodOxygenPagerFragment extends PagerFragment {

    @Override
    protected Date getStartDate() {
        // Paging starts from the first record of today if there is one, otherwise from now.
        List<TimingBloodOxygenEntity> today = BloodOxygenRepository.getInstance().getToday();
        if (today.isEmpty()) {
            return new Date();
        }
        return today.get(0).getDate();
    }

    @Override
    protected void initBinding() {
        super.initBinding();
        // Opens on the day from the arguments (the day the screen was opened for), or on today
        // without one.
        setCurrentPager(getDate());
    }

    /**
     * Publishes the date to the shared live data, which the statistics activity observes to update
     * its date text.
     */
    protected void setCurrentPager(Date date) {
        RingApplication.eventViewModel.selectedDate.setValue(date);
    }
}
