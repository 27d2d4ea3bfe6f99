package app.dao;

import com.caltenex.ble.conn.type.CRPHistoryDay;
import com.dravelio.ring.common.db.entity.DeviceDataQueryEntity;
import com.dravelio.ring.common.db.gen.DeviceDataQueryEntityDao;
import app.db.DaoSessionHolder;

import java.util.Calendar;

/**
 * Remembers which history days the ring has already answered for each kind of data, one
 * DeviceDataQueryEntity row per calendar day (key yyyyMMdd). The history syncs check it for days
 * that have no stored data, so a day the ring answered empty is not asked for again.
 */
public class HistoryRecordStore {
    private final DeviceDataQueryEntityDao dao;

    public static HistoryRecordStore getInstance() {
        return HistoryRecordStore.InstanceHolder.instance;
    }

    private static class InstanceHolder {
        private static final HistoryRecordStore instance = new HistoryRecordStore();
    }

    private HistoryRecordStore() {
        dao = DaoSessionHolder.getInstance().getDaoSession().getDeviceDataQueryEntityDao();
    }

    /**
     * Every method here loads, changes one flag and writes the whole row. Synchronising them keeps
     * two flags set at once on the same day from overwriting each other.
     */
    public synchronized void recordActivityDay(CRPHistoryDay day) {
        DeviceDataQueryEntity entity = load(day);
        entity.setSteps(true);
        // The whole row is written back, so the other flags keep the values just loaded.
        dao.insertOrReplace(entity);
    }

    /**
     * True when the ring already answered this day, so the sync moves on without asking again.
     */
    public synchronized boolean shouldRetryActivity(CRPHistoryDay day) {
        // A day without a row, or a flag never set (null), counts as not answered.
        return Boolean.TRUE.equals(load(day).getSteps());
    }

    public synchronized void recordTimingStepsDay(CRPHistoryDay day) {
        DeviceDataQueryEntity entity = load(day);
        entity.setStepsDetails(true);
        dao.insertOrReplace(entity);
    }

    public synchronized boolean shouldRetryTimingSteps(CRPHistoryDay day) {
        return Boolean.TRUE.equals(load(day).getStepsDetails());
    }

    /**
     * Called for the sleep action details of the day.
     */
    public synchronized void markSleepRecorded(CRPHistoryDay day) {
        DeviceDataQueryEntity entity = load(day);
        // Sleep uses the action flag; isSleepRecorded reads the same one.
        entity.setAction(true);
        dao.insertOrReplace(entity);
    }

    public synchronized boolean isSleepRecorded(CRPHistoryDay day) {
        return Boolean.TRUE.equals(load(day).getAction());
    }

    public synchronized void markHeartRateRecorded(CRPHistoryDay day) {
        DeviceDataQueryEntity entity = load(day);
        entity.setHeartRate(true);
        dao.insertOrReplace(entity);
    }

    public synchronized boolean isHeartRateRecorded(CRPHistoryDay day) {
        return Boolean.TRUE.equals(load(day).getHeartRate());
    }

    public synchronized void markBloodOxygenRecorded(CRPHistoryDay day) {
        DeviceDataQueryEntity entity = load(day);
        entity.setBloodOxygen(true);
        dao.insertOrReplace(entity);
    }

    public synchronized boolean isBloodOxygenRecorded(CRPHistoryDay day) {
        return Boolean.TRUE.equals(load(day).getBloodOxygen());
    }

    public synchronized void recordTimingHrvDay(CRPHistoryDay day) {
        DeviceDataQueryEntity entity = load(day);
        entity.setHrv(true);
        dao.insertOrReplace(entity);
    }

    public synchronized boolean shouldRetryHrv(CRPHistoryDay day) {
        return Boolean.TRUE.equals(load(day).getHrv());
    }

    public synchronized void recordTimingStressDay(CRPHistoryDay day) {
        DeviceDataQueryEntity entity = load(day);
        entity.setStress(true);
        dao.insertOrReplace(entity);
    }

    public synchronized boolean shouldRetryStress(CRPHistoryDay day) {
        return Boolean.TRUE.equals(load(day).getStress());
    }

    public synchronized void recordTempDay(CRPHistoryDay day) {
        DeviceDataQueryEntity entity = load(day);
        entity.setBodyTemperature(true);
        dao.insertOrReplace(entity);
    }

    public synchronized boolean shouldRetryTemp(CRPHistoryDay day) {
        return Boolean.TRUE.equals(load(day).getBodyTemperature());
    }

    /**
     * The stored row of the day, or a new one carrying only its key.
     */
    private DeviceDataQueryEntity load(CRPHistoryDay day) {
        // The yyyyMMdd key is the row's primary key, so there is one row per calendar day.
        long key = keyOf(day);
        DeviceDataQueryEntity entity = dao.load(key);
        if (entity == null) {
            entity = new DeviceDataQueryEntity();
            // Only the key is set; every flag stays unset until its own record or mark call.
            entity.setDays(key);
        }
        return entity;
    }

    /**
     * yyyyMMdd of the calendar day the history day stands for (today minus its value).
     */
    private static long keyOf(CRPHistoryDay day) {
        Calendar calendar = Calendar.getInstance();
        // Counted back from the phone's date at the moment of the call, so the same day value
        // gives the next key after midnight. Subtracting past the 1st rolls back into the previous
        // month or year.
        calendar.add(Calendar.DAY_OF_MONTH, -day.getValue());
        // For example, year Y, month 3 (Calendar's 2 plus 1), day 5 gives Y * 10000 + 305.
        return calendar.get(Calendar.YEAR) * 10000L
                + (calendar.get(Calendar.MONTH) + 1) * 100L
                + calendar.get(Calendar.DAY_OF_MONTH);
    }
}
