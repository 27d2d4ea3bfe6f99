/*
 * Loads blood-oxygen records synchronously through the DAO and the repository, and publishes them
 * through two LiveData fields that fragments observe.
 */
package com.dravelio.ring.health.bloodoxygen;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dravelio.ring.common.db.entity.BloodOxygenEntity;
import com.dravelio.ring.common.db.entity.TimingBloodOxygenEntity;

import app.dao.BloodOxygenDao;
import app.dao.BloodOxygenRepository;

import java.util.Date;

public class BloodOxygenViewModel extends ViewModel {

    /**
     * Written only by postEntity; if no matching record exists it stays unchanged, so observers
     * get no callback.
     */
    private final MutableLiveData<BloodOxygenEntity> entityLiveData = new MutableLiveData<>();
    private final MutableLiveData<TimingBloodOxygenEntity> timingLiveData = new MutableLiveData<>();

    private void postEntity(BloodOxygenEntity entity) {
        // setValue must run on the main thread, so loadEntity and loadTimingEntity, which reach it
        // synchronously, must be called from that thread too.
        entityLiveData.setValue(entity);
    }

    public void postTimingEntity(TimingBloodOxygenEntity entity) {
        timingLiveData.setValue(entity);
    }

    public void loadTimingEntity(Date date) {
        BloodOxygenRepository repository = new BloodOxygenRepository();
        TimingBloodOxygenEntity entity = repository.getByDate(date);
        // A day with no stored record still yields an entity carrying the requested date, so
        // observers always get a value.
        if (entity == null) {
            entity = new TimingBloodOxygenEntity();
            entity.setDate(date);
        }

        postTimingEntity(entity);
    }

    public void loadEntity(long id) {
        BloodOxygenDao dao = new BloodOxygenDao();
        BloodOxygenEntity entity;
        // -1 selects the most recent record; any other value is looked up by id.
        if (id == -1) {
            entity = dao.findLatest();
        } else {
            entity = dao.findById(id);
        }

        if (entity == null) {
            return;
        }
        postEntity(entity);
    }

    public MutableLiveData<BloodOxygenEntity> getEntityLiveData() {
        return entityLiveData;
    }
}
