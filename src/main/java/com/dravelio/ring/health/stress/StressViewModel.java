/*
 * Loads one day's timing-stress entity and publishes it through a LiveData.
 */
package com.dravelio.ring.health.stress;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.dravelio.ring.common.db.entity.TimingStressEntity;

import app.dao.TimingStressDao;

import java.util.Date;

public class StressViewModel extends AndroidViewModel {
    private final MutableLiveData<TimingStressEntity> stressLiveData = new MutableLiveData<>();

    public StressViewModel(Application application) {
        super(application);
    }

    private void setEntity(TimingStressEntity entity) {
        // setValue must run on the main thread, so loadStress must be called there.
        stressLiveData.setValue(entity);
    }

    public void loadStress(Date selectedDate) {
        TimingStressDao dao = new TimingStressDao();
        TimingStressEntity entity = dao.findByDay(selectedDate);
        // When the day has no record, an empty entity carrying only the date is published, so the
        // published value is never null.
        if (entity == null) {
            entity = new TimingStressEntity();
            entity.setDate(selectedDate);
        }
        setEntity(entity);
    }
}
