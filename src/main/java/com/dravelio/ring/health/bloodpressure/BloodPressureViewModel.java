/*
 * Holds the blood pressure entity for the statistics screen in LiveData. loadRecord reads it from
 * the DAO, taking the latest record when the id is −1 and the record with that id otherwise. It
 * publishes only when a record is found, so a missing record leaves the previous value in place.
 */
package com.dravelio.ring.health.bloodpressure;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dravelio.ring.common.db.entity.BloodPressureEntity;

import app.dao.BloodPressureDao;

public class BloodPressureViewModel extends ViewModel {

    private final MutableLiveData<BloodPressureEntity> latestEntity;

    public BloodPressureViewModel() {
        latestEntity = new MutableLiveData<>();
    }

    public MutableLiveData<BloodPressureEntity> getLatestEntity() {
        return latestEntity;
    }

    public void loadRecord(long recordId) {
        BloodPressureDao dao = new BloodPressureDao();
        BloodPressureEntity entity = recordId == -1
                ? dao.findLatest()
                : dao.findById(recordId);

        if (entity == null) return;
        publishEntity(entity);
    }

    private void publishEntity(BloodPressureEntity entity) {
        latestEntity.setValue(entity);
    }
}
