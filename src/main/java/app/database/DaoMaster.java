/*
 * Ties a greenDAO schema of 31 entity DAOs to one SQLite database. The constructor registers each
 * DAO class so its configuration lands in daoConfigMap, newSession hands that map to a DaoSession,
 * and the static helpers create or drop every table. The same 31 DAOs appear in the same order in
 * the constructor, createAllTables and dropAllTables, so adding or removing an entity means
 * editing all three lists. OpenHelper binds SCHEMA_VERSION to Android's open helper so that a new
 * database gets all its tables on first open.
 */
package app.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.dravelio.ring.common.db.gen.ActivityEntityDao;
import com.dravelio.ring.common.db.gen.AlarmEntityDao;
import com.dravelio.ring.common.db.gen.BandConfigEntityDao;
import com.dravelio.ring.common.db.gen.BloodOxygenEntityDao;
import com.dravelio.ring.common.db.gen.BloodPressureEntityDao;
import com.dravelio.ring.common.db.gen.ClassesHistoryEntityDao;
import com.dravelio.ring.common.db.gen.ZenneVikEntityDao;
import com.dravelio.ring.common.db.gen.DeviceDataQueryEntityDao;
import com.dravelio.ring.common.db.gen.DeviceScanRecordEntityDao;
import com.dravelio.ring.common.db.gen.GoalSettingEntityDao;
import com.dravelio.ring.common.db.gen.HeartRateAlertEntityDao;
import com.dravelio.ring.common.db.gen.HeartRateEntityDao;
import com.dravelio.ring.common.db.gen.HrvEntityDao;
import com.dravelio.ring.common.db.gen.InsightEntityDao;
import com.dravelio.ring.common.db.gen.MessagePushEntityDao;
import com.dravelio.ring.common.db.gen.PhysiologicalPeriodEntityDao;
import com.dravelio.ring.common.db.gen.PhysiologicalRemindEntityDao;
import com.dravelio.ring.common.db.gen.RecoveryEntityDao;
import com.dravelio.ring.common.db.gen.SleepActionEntityDao;
import com.dravelio.ring.common.db.gen.SleepChronotypeEntityDao;
import com.dravelio.ring.common.db.gen.SleepEntityDao;
import com.dravelio.ring.common.db.gen.StressEntityDao;
import com.dravelio.ring.common.db.gen.TemperatureEntityDao;
import com.dravelio.ring.common.db.gen.TimingBloodOxygenEntityDao;
import com.dravelio.ring.common.db.gen.TimingHeartRateEntityDao;
import com.dravelio.ring.common.db.gen.TimingHrvEntityDao;
import com.dravelio.ring.common.db.gen.TimingStepsEntityDao;
import com.dravelio.ring.common.db.gen.TimingStressEntityDao;
import com.dravelio.ring.common.db.gen.TimingTemperatureEntityDao;
import com.dravelio.ring.common.db.gen.UserEntityDao;
import com.dravelio.ring.common.db.gen.WorkOutRecordsEntityDao;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;

public class DaoMaster extends AbstractDaoMaster {
    /**
     * Shared by the master and OpenHelper. Raising it makes Android run the upgrade path instead
     * of onCreate on an existing database, so it has to change whenever a table layout changes.
     */
    public static final int SCHEMA_VERSION = 53;

    public DaoMaster(SQLiteDatabase db) {
        // Wraps the raw Android database in greenDAO's StandardDatabase adapter and delegates to
        // the Database constructor.
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        // The base class keeps db and the version. Each registerDaoClass call below reads that
        // DAO's table metadata into a DaoConfig, stored in daoConfigMap and keyed by the DAO
        // class, so registration order does not affect lookups.
        super(db, SCHEMA_VERSION);
        registerDaoClass(ActivityEntityDao.class);
        registerDaoClass(AlarmEntityDao.class);
        registerDaoClass(BandConfigEntityDao.class);
        registerDaoClass(BloodOxygenEntityDao.class);
        registerDaoClass(BloodPressureEntityDao.class);
        registerDaoClass(ClassesHistoryEntityDao.class);
        registerDaoClass(ZenneVikEntityDao.class);
        registerDaoClass(DeviceDataQueryEntityDao.class);
        registerDaoClass(DeviceScanRecordEntityDao.class);
        registerDaoClass(GoalSettingEntityDao.class);
        registerDaoClass(HeartRateAlertEntityDao.class);
        registerDaoClass(HeartRateEntityDao.class);
        registerDaoClass(HrvEntityDao.class);
        registerDaoClass(InsightEntityDao.class);
        registerDaoClass(MessagePushEntityDao.class);
        registerDaoClass(PhysiologicalPeriodEntityDao.class);
        registerDaoClass(PhysiologicalRemindEntityDao.class);
        registerDaoClass(RecoveryEntityDao.class);
        registerDaoClass(SleepActionEntityDao.class);
        registerDaoClass(SleepChronotypeEntityDao.class);
        registerDaoClass(SleepEntityDao.class);
        registerDaoClass(StressEntityDao.class);
        registerDaoClass(TemperatureEntityDao.class);
        registerDaoClass(TimingBloodOxygenEntityDao.class);
        registerDaoClass(TimingHeartRateEntityDao.class);
        registerDaoClass(TimingHrvEntityDao.class);
        registerDaoClass(TimingStepsEntityDao.class);
        registerDaoClass(TimingStressEntityDao.class);
        registerDaoClass(TimingTemperatureEntityDao.class);
        registerDaoClass(UserEntityDao.class);
        registerDaoClass(WorkOutRecordsEntityDao.class);
    }
  /**
   * Uses the Session identity scope: within one session, loading the same key twice returns the
   * same cached entity object. Each call makes a new session over the shared configurations, so
   * sessions do not share entity caches.
   */
  public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    /**
     * Lets the caller choose the scope, for example IdentityScopeType.None to turn the entity
     * cache off.
     */
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * With ifNotExists true, each statement gets IF NOT EXISTS, so running it on a database that
     * already has some tables only adds the missing ones. With false, an existing table makes its
     * statement throw and stops every create after it.
     */
    public static void createAllTables( Database db, boolean ifNotExists) {
        ActivityEntityDao.createTable(db, ifNotExists);
        AlarmEntityDao.createTable(db, ifNotExists);
        BandConfigEntityDao.createTable(db, ifNotExists);
        BloodOxygenEntityDao.createTable(db, ifNotExists);
        BloodPressureEntityDao.createTable(db, ifNotExists);
        ClassesHistoryEntityDao.createTable(db, ifNotExists);
        ZenneVikEntityDao.createTable(db, ifNotExists);
        DeviceDataQueryEntityDao.createTable(db, ifNotExists);
        DeviceScanRecordEntityDao.createTable(db, ifNotExists);
        GoalSettingEntityDao.createTable(db, ifNotExists);
        HeartRateAlertEntityDao.createTable(db, ifNotExists);
        HeartRateEntityDao.createTable(db, ifNotExists);
        HrvEntityDao.createTable(db, ifNotExists);
        InsightEntityDao.createTable(db, ifNotExists);
        MessagePushEntityDao.createTable(db, ifNotExists);
        PhysiologicalPeriodEntityDao.createTable(db, ifNotExists);
        PhysiologicalRemindEntityDao.createTable(db, ifNotExists);
        RecoveryEntityDao.createTable(db, ifNotExists);
        SleepActionEntityDao.createTable(db, ifNotExists);
        SleepChronotypeEntityDao.createTable(db, ifNotExists);
        SleepEntityDao.createTable(db, ifNotExists);
        StressEntityDao.createTable(db, ifNotExists);
        TemperatureEntityDao.createTable(db, ifNotExists);
        TimingBloodOxygenEntityDao.createTable(db, ifNotExists);
        TimingHeartRateEntityDao.createTable(db, ifNotExists);
        TimingHrvEntityDao.createTable(db, ifNotExists);
        TimingStepsEntityDao.createTable(db, ifNotExists);
        TimingStressEntityDao.createTable(db, ifNotExists);
        TimingTemperatureEntityDao.createTable(db, ifNotExists);
        UserEntityDao.createTable(db, ifNotExists);
        WorkOutRecordsEntityDao.createTable(db, ifNotExists);
    }

    /**
     * Removes every table together with its data. With ifExists false, a table that is already
     * gone makes its statement throw and leaves the later tables in place.
     */
    public static void dropAllTables(Database db, boolean ifExists) {
        ActivityEntityDao.dropTable(db, ifExists);
        AlarmEntityDao.dropTable(db, ifExists);
        BandConfigEntityDao.dropTable(db, ifExists);
        BloodOxygenEntityDao.dropTable(db, ifExists);
        BloodPressureEntityDao.dropTable(db, ifExists);
        ClassesHistoryEntityDao.dropTable(db, ifExists);
        ZenneVikEntityDao.dropTable(db, ifExists);
        DeviceDataQueryEntityDao.dropTable(db, ifExists);
        DeviceScanRecordEntityDao.dropTable(db, ifExists);
        GoalSettingEntityDao.dropTable(db, ifExists);
        HeartRateAlertEntityDao.dropTable(db, ifExists);
        HeartRateEntityDao.dropTable(db, ifExists);
        HrvEntityDao.dropTable(db, ifExists);
        InsightEntityDao.dropTable(db, ifExists);
        MessagePushEntityDao.dropTable(db, ifExists);
        PhysiologicalPeriodEntityDao.dropTable(db, ifExists);
        PhysiologicalRemindEntityDao.dropTable(db, ifExists);
        RecoveryEntityDao.dropTable(db, ifExists);
        SleepActionEntityDao.dropTable(db, ifExists);
        SleepChronotypeEntityDao.dropTable(db, ifExists);
        SleepEntityDao.dropTable(db, ifExists);
        StressEntityDao.dropTable(db, ifExists);
        TemperatureEntityDao.dropTable(db, ifExists);
        TimingBloodOxygenEntityDao.dropTable(db, ifExists);
        TimingHeartRateEntityDao.dropTable(db, ifExists);
        TimingHrvEntityDao.dropTable(db, ifExists);
        TimingStepsEntityDao.dropTable(db, ifExists);
        TimingStressEntityDao.dropTable(db, ifExists);
        TimingTemperatureEntityDao.dropTable(db, ifExists);
        UserEntityDao.dropTable(db, ifExists);
        WorkOutRecordsEntityDao.dropTable(db, ifExists);
    }

    /**
     * Declared abstract, so it is used through a subclass. Passing SCHEMA_VERSION lets Android
     * compare it with the version stored in the database file and choose between create and
     * upgrade.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {

        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // Android calls onCreate only when the file has no stored version yet, so creating
            // with ifNotExists false expects an empty schema.
            createAllTables(db, false);
        }
    }
}
