/*
 * Builds an older-schema database file by hand, one version below DaoMaster.SCHEMA_VERSION,
 * holding a sleep row without the newer columns and a cycle-settings row. DatabaseInitializer then
 * opens and upgrades it. The checks read the rows back through the app's repositories, write to a
 * table the file never had, and confirm the stored schema version is now current.
 */
package app.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.dravelio.ring.common.db.entity.ActivityEntity;
import com.dravelio.ring.common.db.entity.SleepEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Date;
import java.util.List;

import app.dao.ActivityDao;
import app.dao.PeriodRepository;
import app.dao.SleepRepository;
import app.database.DaoMaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/**
 * A database left by the previous version of the app is upgraded when the app opens it, and the
 * user's stored data survives.
 */
@RunWith(RobolectricTestRunner.class)
public class DatabaseUpgradeTest {

    /**
     * The file name of the app's database; the hand-built file must use it for initDatabase to
     * open and upgrade it.
     */
    private static final String NAME = "caltenex-db";
    /**
     * A fixed epoch-millisecond instant, used as the date of every row and as the day queried.
     */
    private static final long DAY = 1_715_731_200_000L;

    @Test
    public void upgradeFromThePreviousVersionKeepsTheRows() {
        Context context = RuntimeEnvironment.getApplication();
        // The shared session keeps the database open, so it is closed before the file is deleted
        // and rebuilt beneath it.
        DaoSessionHolder.getInstance().getDaoSession().getDatabase().close();
        context.deleteDatabase(NAME);
        // The previous version: sleep without the GoMore columns, and the user's cycle settings.
        try (SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath(NAME), null)) {
            old.execSQL("CREATE TABLE \"SLEEP_ENTITY\" (\"_id\" INTEGER PRIMARY KEY ,\"DEEP\" INTEGER,"
                    + "\"LIGHT\" INTEGER,\"AWAKE\" INTEGER,\"REM\" INTEGER,\"DETAIL\" TEXT,\"ADDRESS\" TEXT,"
                    + "\"COMPLETION\" REAL,\"DATE\" INTEGER NOT NULL ,\"UPDATE_DATE\" INTEGER NOT NULL ,"
                    + "\"WAKE_UP_TIME\" INTEGER NOT NULL ,\"FALL_ASLEEP_TIME\" INTEGER NOT NULL );");
            old.execSQL("INSERT INTO SLEEP_ENTITY (_id, DEEP, ADDRESS, DATE, UPDATE_DATE, WAKE_UP_TIME,"
                    + " FALL_ASLEEP_TIME) VALUES (7, 95, 'AA:BB', " + DAY + ", " + DAY + ", 420, 1380)");
            old.execSQL("CREATE TABLE \"PHYSIOLOGICAL_PERIOD_ENTITY\" (\"_id\" INTEGER PRIMARY KEY ,"
                    + "\"PHYSIOLOGICAL_PERIOD\" INTEGER,\"MENSTRUAL_PERIOD\" INTEGER,\"LAST_MENSTRUAL_DATE\" INTEGER);");
            old.execSQL("INSERT INTO PHYSIOLOGICAL_PERIOD_ENTITY VALUES (1, 28, 5, " + DAY + ")");
            // Setting the stored version one below current is what makes the open run the upgrade
            // step.
            old.setVersion(DaoMaster.SCHEMA_VERSION - 1);
        }

        new DatabaseInitializer().initDatabase(context);

        List<SleepEntity> sleep = new SleepRepository().getDaySessions(new Date(DAY));
        assertEquals(1, sleep.size());
        assertEquals(7L, (long) sleep.get(0).getId());
        assertEquals(95, (int) sleep.get(0).getDeep());
        assertEquals(1380, sleep.get(0).getFallAsleepTime());
        // RAW_TIME did not exist in the old table, so the upgraded row reads 0 there. Its id, deep
        // value and fall-asleep time keep their old values.
        assertEquals(0L, sleep.get(0).getRawTime());
        assertEquals(28, (int) new PeriodRepository().getLatest().getPhysiologicalPeriod());
        // Tables the old version lacked are there to write to.
        ActivityEntity activity = new ActivityEntity();
        activity.setDate(new Date(DAY));
        activity.setUpdateDate(new Date(DAY));
        new ActivityDao().save(activity);
        // The old file held only the sleep and period tables, so saving and finding an activity
        // shows that the upgrade created the missing tables.
        assertNotNull(new ActivityDao().findByDay(new Date(DAY)));
        SQLiteDatabase opened = (SQLiteDatabase) DaoSessionHolder.getInstance().getDaoSession()
                .getDatabase().getRawDatabase();
        assertEquals(DaoMaster.SCHEMA_VERSION, opened.getVersion());
    }
}
