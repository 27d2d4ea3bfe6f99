package com.dravelio.ring;

import org.greenrobot.greendao.AbstractDao;
import org.junit.rules.ExternalResource;

import java.lang.reflect.Field;

import app.dao.ActivityDao;
import app.dao.BloodOxygenRepository;
import app.dao.HeartRateRepository2;
import app.dao.HistoryRecordStore;
import app.dao.SleepChronotypeRepository;
import app.dao.SleepRepository;
import app.dao.TimingHrvDao;
import app.dao.TimingStressDao;
import app.dao.TimingTemperatureDao;
import app.dao.ZenneVikDao;
import app.database.DaoSession;
import app.db.DaoSessionHolder;

/**
 * Points the app's shared DAO wrappers at the running test's database. They are process-wide
 * singletons that keep the DAO they were built with, and under Robolectric statics outlive a
 * test while each test opens a new database, so without this they would read and write the
 * database of the first test that used them.
 */
public class CurrentDatabase extends ExternalResource {

    @Override
    protected void before() throws IllegalAccessException {
        // This is the session of the database the current application opened, so this must run
        // after RingApplication.onCreate.
        DaoSession session = DaoSessionHolder.getInstance().getDaoSession();
        Object[] wrappers = {ActivityDao.getInstance(), BloodOxygenRepository.getInstance(),
                HeartRateRepository2.getInstance(), HistoryRecordStore.getInstance(),
                SleepChronotypeRepository.getInstance(), SleepRepository.getInstance(),
                TimingHrvDao.getInstance(), TimingStressDao.getInstance(),
                TimingTemperatureDao.getInstance(), ZenneVikDao.getInstance()};
        for (Object wrapper : wrappers) {
            // Only declared fields of the wrapper's own class are looked at. Fields inherited from
            // a superclass are not replaced.
            for (Field field : wrapper.getClass().getDeclaredFields()) {
                for (AbstractDao<?, ?> dao : session.getAllDaos()) {
                    // The field type must equal the DAO class exactly. A field typed as a
                    // supertype is left pointing at the old database.
                    if (field.getType() == dao.getClass()) {
                        // The fields may be private.
                        field.setAccessible(true);
                        field.set(wrapper, dao);
                    }
                }
            }
        }
    }
}
