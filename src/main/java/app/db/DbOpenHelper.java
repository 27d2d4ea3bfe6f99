/*
 * Opens the named database through the greenDAO DaoMaster helper and, when the schema version
 * changes, hands the upgrade to MigrationHelper. The helper gets two callbacks that create or drop
 * every table through DaoMaster, plus the DAO classes whose tables the upgrade covers. It decides
 * for itself when to call the callbacks and with which flags.
 */
package app.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.dravelio.ring.common.db.gen.ActivityEntityDao;
import com.dravelio.ring.common.db.gen.BandConfigEntityDao;
import com.dravelio.ring.common.db.gen.BloodOxygenEntityDao;
import com.dravelio.ring.common.db.gen.ZenneVikEntityDao;
import com.dravelio.ring.common.db.gen.GoalSettingEntityDao;
import com.dravelio.ring.common.db.gen.HeartRateAlertEntityDao;
import com.dravelio.ring.common.db.gen.HeartRateEntityDao;
import com.dravelio.ring.common.db.gen.HrvEntityDao;
import com.dravelio.ring.common.db.gen.MessagePushEntityDao;
import com.dravelio.ring.common.db.gen.RecoveryEntityDao;
import com.dravelio.ring.common.db.gen.SleepActionEntityDao;
import com.dravelio.ring.common.db.gen.SleepEntityDao;
import com.dravelio.ring.common.db.gen.StressEntityDao;
import com.dravelio.ring.common.db.gen.TimingBloodOxygenEntityDao;
import com.dravelio.ring.common.db.gen.TimingHeartRateEntityDao;
import com.dravelio.ring.common.db.gen.TimingHrvEntityDao;
import com.dravelio.ring.common.db.gen.TimingStepsEntityDao;
import com.dravelio.ring.common.db.gen.TimingTemperatureEntityDao;
import com.dravelio.ring.common.db.gen.UserEntityDao;
import com.dravelio.ring.common.db.gen.WorkOutRecordsEntityDao;
import com.dravelio.ring.common.db.gen.AlarmEntityDao;
import com.dravelio.ring.common.db.gen.BloodPressureEntityDao;
import com.dravelio.ring.common.db.gen.ClassesHistoryEntityDao;
import com.dravelio.ring.common.db.gen.DeviceDataQueryEntityDao;
import com.dravelio.ring.common.db.gen.DeviceScanRecordEntityDao;
import com.dravelio.ring.common.db.gen.InsightEntityDao;
import com.dravelio.ring.common.db.gen.PhysiologicalPeriodEntityDao;
import com.dravelio.ring.common.db.gen.PhysiologicalRemindEntityDao;
import com.dravelio.ring.common.db.gen.SleepChronotypeEntityDao;
import com.dravelio.ring.common.db.gen.TemperatureEntityDao;
import com.dravelio.ring.common.db.gen.TimingStressEntityDao;

import app.database.DaoMaster;
import logging.Logger;
import app.migration.MigrationHelper;
import org.greenrobot.greendao.database.Database;

public class DbOpenHelper extends DaoMaster.OpenHelper {

    /**
     * The name is the database file name; DatabaseInitializer passes caltenex-db.
     */
    public DbOpenHelper(Context context, String name) {
        super(context, name);
    }

    /**
     * SQLiteOpenHelper calls this while opening the database when the stored schema version is
     * lower than the helper's, and the whole body runs before getWritableDatabase returns.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Logger.error("db onUpgrade: " + oldVersion + "--->" + newVersion);
        // The parent's upgrade runs first and the migration second, so anything the parent does to
        // the schema is in place before MigrationHelper works on the tables.
        super.onUpgrade(db, oldVersion, newVersion);

        // Every DAO that DaoMaster registers is listed, so an upgrade drops no table's rows; a new
        // entity DAO must be added to this list too.
        MigrationHelper.migrate(db, new MigrationHelper.RecreateTablesListener() {
                    // Table creation is passed unchanged to DaoMaster with the existence flag
                    // chosen by MigrationHelper, so every entity table DaoMaster defines is
                    // created, not only those in the list below.
                    @Override
                    public void onCreateAllTables(Database database, boolean ifNotExists) {
                        DaoMaster.createAllTables(database, ifNotExists);
                    }

                    // Likewise drops all DaoMaster tables; the ifExists flag keeps a drop of a
                    // missing table from failing.
                    @Override
                    public void onDropAllTables(Database database, boolean ifExists) {
                        DaoMaster.dropAllTables(database, ifExists);
                    }
                }, ActivityEntityDao.class, BandConfigEntityDao.class, BloodOxygenEntityDao.class, GoalSettingEntityDao.class,
                HeartRateAlertEntityDao.class, HeartRateEntityDao.class, HrvEntityDao.class, MessagePushEntityDao.class,
                SleepActionEntityDao.class, SleepEntityDao.class, StressEntityDao.class, TimingBloodOxygenEntityDao.class,
                TimingHeartRateEntityDao.class, TimingHrvEntityDao.class,
                TimingStepsEntityDao.class, TimingTemperatureEntityDao.class, UserEntityDao.class,
                WorkOutRecordsEntityDao.class, ZenneVikEntityDao.class, RecoveryEntityDao.class, AlarmEntityDao.class,
                BloodPressureEntityDao.class, ClassesHistoryEntityDao.class, DeviceDataQueryEntityDao.class,
                DeviceScanRecordEntityDao.class, InsightEntityDao.class, PhysiologicalPeriodEntityDao.class,
                PhysiologicalRemindEntityDao.class, SleepChronotypeEntityDao.class, TemperatureEntityDao.class,
                TimingStressEntityDao.class);
    }
}
