/*
 * Maps DeviceDataQueryEntity objects to rows of the DEVICE_DATA_QUERY_ENTITY table for greenDAO's
 * AbstractDao, which calls the hooks here when it inserts, updates, loads and refreshes entities.
 * The row key is the days value, kept in the _id INTEGER PRIMARY KEY column, and each of the other
 * ten columns holds one nullable Boolean flag as INTEGER 1 or 0. Writes go through bindValues,
 * which fills statement parameters 1 to 11 in Properties order. Reads go through readEntity, which
 * takes columns offset+0 to offset+10 in that same order. createTable has to run before any of
 * this, and the column order in the CREATE statement, Properties, both bindValues overloads and
 * both readEntity methods must stay aligned, because adding a column to one of them without the
 * others shifts every later index.
 */
package com.dravelio.ring.common.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dravelio.ring.common.db.entity.DeviceDataQueryEntity;

import app.database.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "DEVICE_DATA_QUERY_ENTITY".
 */
public class DeviceDataQueryEntityDao extends AbstractDao<DeviceDataQueryEntity, Long> {

    public static final String TABLENAME = "DEVICE_DATA_QUERY_ENTITY";

    /**
     * Properties of entity DeviceDataQueryEntity.<br/>
     * Can be used for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the only primary key: the Java field days lives in column _id, so any
         * query on the key has to go through this Property, since the table has no DAYS column.
         */
        public final static Property Days = new Property(0, Long.class, "days", true, "_id");
        public final static Property Steps = new Property(1, Boolean.class, "steps", false, "STEPS");
        public final static Property StepsDetails = new Property(2, Boolean.class, "stepsDetails", false, "STEPS_DETAILS");
        public final static Property Sleep = new Property(3, Boolean.class, "sleep", false, "SLEEP");
        public final static Property HeartRate = new Property(4, Boolean.class, "heartRate", false, "HEART_RATE");
        public final static Property BloodOxygen = new Property(5, Boolean.class, "bloodOxygen", false, "BLOOD_OXYGEN");
        public final static Property BloodPressure = new Property(6, Boolean.class, "bloodPressure", false, "BLOOD_PRESSURE");
        public final static Property Hrv = new Property(7, Boolean.class, "hrv", false, "HRV");
        public final static Property BodyTemperature = new Property(8, Boolean.class, "bodyTemperature", false, "BODY_TEMPERATURE");
        public final static Property Stress = new Property(9, Boolean.class, "stress", false, "STRESS");
        public final static Property Action = new Property(10, Boolean.class, "action", false, "ACTION");
    }


    /**
     * Only forwards to AbstractDao; the DaoConfig supplies this table's column metadata and the
     * statements that the bind and read methods below work on.
     */
    public DeviceDataQueryEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement does nothing when the table already exists; with
        // false, a second call fails because the table is already there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is declared INTEGER PRIMARY KEY, which makes it the SQLite rowid, and that is what
        // lets updateKeyAfterInsert copy the new row id back into days.
        db.execSQL("CREATE TABLE " + constraint + "\"DEVICE_DATA_QUERY_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: days
                "\"STEPS\" INTEGER," + // 1: steps
                "\"STEPS_DETAILS\" INTEGER," + // 2: stepsDetails
                "\"SLEEP\" INTEGER," + // 3: sleep
                "\"HEART_RATE\" INTEGER," + // 4: heartRate
                "\"BLOOD_OXYGEN\" INTEGER," + // 5: bloodOxygen
                "\"BLOOD_PRESSURE\" INTEGER," + // 6: bloodPressure
                "\"HRV\" INTEGER," + // 7: hrv
                "\"BODY_TEMPERATURE\" INTEGER," + // 8: bodyTemperature
                "\"STRESS\" INTEGER," + // 9: stress
                "\"ACTION\" INTEGER);"); // 10: action
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Removes the table together with every stored row; with ifExists false, SQLite raises an
        // error when the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DEVICE_DATA_QUERY_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DeviceDataQueryEntity entity) {
        // Statements are reused across entities and null fields are skipped rather than bound, so
        // without this clear a null field would keep the previous entity's value; cleared
        // parameters are written as SQL NULL.
        stmt.clearBindings();
 
        Long days = entity.getDays();
        // A null days leaves parameter 1 NULL, so on insert SQLite chooses a new rowid, for
        // example 5, which updateKeyAfterInsert then stores in days.
        if (days != null) {
            stmt.bindLong(1, days);
        }
 
        Boolean steps = entity.getSteps();
        if (steps != null) {
            // Booleans are written as 1 or 0, and a null Boolean stays NULL, so each flag has
            // three states: true, false and unset.
            stmt.bindLong(2, steps ? 1L: 0L);
        }
 
        Boolean stepsDetails = entity.getStepsDetails();
        if (stepsDetails != null) {
            stmt.bindLong(3, stepsDetails ? 1L: 0L);
        }
 
        Boolean sleep = entity.getSleep();
        if (sleep != null) {
            stmt.bindLong(4, sleep ? 1L: 0L);
        }
 
        Boolean heartRate = entity.getHeartRate();
        if (heartRate != null) {
            stmt.bindLong(5, heartRate ? 1L: 0L);
        }
 
        Boolean bloodOxygen = entity.getBloodOxygen();
        if (bloodOxygen != null) {
            stmt.bindLong(6, bloodOxygen ? 1L: 0L);
        }
 
        Boolean bloodPressure = entity.getBloodPressure();
        if (bloodPressure != null) {
            stmt.bindLong(7, bloodPressure ? 1L: 0L);
        }
 
        Boolean hrv = entity.getHrv();
        if (hrv != null) {
            stmt.bindLong(8, hrv ? 1L: 0L);
        }
 
        Boolean bodyTemperature = entity.getBodyTemperature();
        if (bodyTemperature != null) {
            stmt.bindLong(9, bodyTemperature ? 1L: 0L);
        }
 
        Boolean stress = entity.getStress();
        if (stress != null) {
            stmt.bindLong(10, stress ? 1L: 0L);
        }
 
        Boolean action = entity.getAction();
        if (action != null) {
            stmt.bindLong(11, action ? 1L: 0L);
        }
    }

    /**
     * Binds the same parameters as the DatabaseStatement overload, but for the plain Android
     * statement type; any change to a column's index has to be made in both methods.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DeviceDataQueryEntity entity) {
        stmt.clearBindings();
 
        Long days = entity.getDays();
        if (days != null) {
            stmt.bindLong(1, days);
        }
 
        Boolean steps = entity.getSteps();
        if (steps != null) {
            stmt.bindLong(2, steps ? 1L: 0L);
        }
 
        Boolean stepsDetails = entity.getStepsDetails();
        if (stepsDetails != null) {
            stmt.bindLong(3, stepsDetails ? 1L: 0L);
        }
 
        Boolean sleep = entity.getSleep();
        if (sleep != null) {
            stmt.bindLong(4, sleep ? 1L: 0L);
        }
 
        Boolean heartRate = entity.getHeartRate();
        if (heartRate != null) {
            stmt.bindLong(5, heartRate ? 1L: 0L);
        }
 
        Boolean bloodOxygen = entity.getBloodOxygen();
        if (bloodOxygen != null) {
            stmt.bindLong(6, bloodOxygen ? 1L: 0L);
        }
 
        Boolean bloodPressure = entity.getBloodPressure();
        if (bloodPressure != null) {
            stmt.bindLong(7, bloodPressure ? 1L: 0L);
        }
 
        Boolean hrv = entity.getHrv();
        if (hrv != null) {
            stmt.bindLong(8, hrv ? 1L: 0L);
        }
 
        Boolean bodyTemperature = entity.getBodyTemperature();
        if (bodyTemperature != null) {
            stmt.bindLong(9, bodyTemperature ? 1L: 0L);
        }
 
        Boolean stress = entity.getStress();
        if (stress != null) {
            stmt.bindLong(10, stress ? 1L: 0L);
        }
 
        Boolean action = entity.getAction();
        if (action != null) {
            stmt.bindLong(11, action ? 1L: 0L);
        }
    }

    @Override
    public DeviceDataQueryEntity readEntity(Cursor cursor, int offset) {
        // Columns are read relative to offset so that the entity can also be built from a cursor
        // whose columns don't start at 0. Any nonzero value reads as true, so a stored 2 becomes
        // true, and NULL becomes null.
        DeviceDataQueryEntity entity = new DeviceDataQueryEntity(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // days
            cursor.isNull(offset + 1) ? null : cursor.getShort(offset + 1) != 0, // steps
            cursor.isNull(offset + 2) ? null : cursor.getShort(offset + 2) != 0, // stepsDetails
            cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3) != 0, // sleep
            cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0, // heartRate
            cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0, // bloodOxygen
            cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0, // bloodPressure
            cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7) != 0, // hrv
            cursor.isNull(offset + 8) ? null : cursor.getShort(offset + 8) != 0, // bodyTemperature
            cursor.isNull(offset + 9) ? null : cursor.getShort(offset + 9) != 0, // stress
            cursor.isNull(offset + 10) ? null : cursor.getShort(offset + 10) != 0 // action
        );
        return entity;
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset+0; a NULL key comes back as null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }
    
    /**
     * Receives the row id of the new row, and because _id is the rowid, this is the stored days
     * value: rowId 42 sets days to 42 and returns 42.
     */
    @Override
    protected final Long updateKeyAfterInsert(DeviceDataQueryEntity entity, long rowId) {
        entity.setDays(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(DeviceDataQueryEntity entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getDays();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DeviceDataQueryEntity entity) {
        // Unlike getKey this dereferences entity, so the argument must not be null; a days of 0
        // still counts as having a key.
        return entity.getDays() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao refresh an existing instance in place through the
        // three-argument readEntity.
        return true;
    }
    

    /**
     * Overwrites every field of an existing instance, days included, using the same offsets and
     * null handling as the constructor-based readEntity.
     */
    @Override
    public void readEntity(Cursor cursor, DeviceDataQueryEntity entity, int offset) {
        entity.setDays(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSteps(cursor.isNull(offset + 1) ? null : cursor.getShort(offset + 1) != 0);
        entity.setStepsDetails(cursor.isNull(offset + 2) ? null : cursor.getShort(offset + 2) != 0);
        entity.setSleep(cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3) != 0);
        entity.setHeartRate(cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0);
        entity.setBloodOxygen(cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0);
        entity.setBloodPressure(cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0);
        entity.setHrv(cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7) != 0);
        entity.setBodyTemperature(cursor.isNull(offset + 8) ? null : cursor.getShort(offset + 8) != 0);
        entity.setStress(cursor.isNull(offset + 9) ? null : cursor.getShort(offset + 9) != 0);
        entity.setAction(cursor.isNull(offset + 10) ? null : cursor.getShort(offset + 10) != 0);
    }
}
