/*
 * Loads one day's stored heart-rate entity and exposes it through LiveData to observers,
 * substituting an empty entity for days with no record.
 */
package com.dravelio.ring.health.heartrate;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.dao.HeartRateRepository2;

import com.dravelio.ring.common.db.entity.TimingHeartRateEntity;

import java.util.Date;

public class HeartRateViewModel extends ViewModel {
    private final MutableLiveData<TimingHeartRateEntity> heartRateLiveData = new MutableLiveData<>();

    public static int intOrZero(Integer value) {
        return value == null ? 0 : value;
    }

    private void postEntity(TimingHeartRateEntity entity) {
        // setValue must run on the main thread, so loadDayEntity must be called there too.
        heartRateLiveData.setValue(entity);
    }

    public void loadDayEntity(Date date) {
        TimingHeartRateEntity entity = new HeartRateRepository2().getByDate(date);

        // A missing day still emits an entity that carries only the date, so observers always get
        // a value for the requested day.
        if (entity == null) {
            entity = new TimingHeartRateEntity();
            entity.setDate(date);
        }

        // Zone counts can be null on stored or new entities. They are set to 0 so readers can
        // unbox them.
        entity.setLightCount(intOrZero(entity.getLightCount()));
        entity.setWeightCount(intOrZero(entity.getWeightCount()));
        entity.setAnaerobicCount(intOrZero(entity.getAnaerobicCount()));
        entity.setAerobicCount(intOrZero(entity.getAerobicCount()));
        entity.setMaxCount(intOrZero(entity.getMaxCount()));

        postEntity(entity);
    }

    public MutableLiveData<TimingHeartRateEntity> getHeartRateLiveData() {
        return heartRateLiveData;
    }
}
