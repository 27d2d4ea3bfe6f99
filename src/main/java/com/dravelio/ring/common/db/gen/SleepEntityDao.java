/*
 * Maps SleepEntity objects to rows of the SLEEP_ENTITY SQLite table and back, as the hooks
 * greenDAO's AbstractDao calls when it inserts, updates and loads entities. Writes go through
 * bindValues, which fills nineteen statement parameters in the same order as the columns created
 * by createTable. Reads go through the two readEntity methods, which take the columns at the same
 * positions counted from a cursor offset. The Properties ordinals, the CREATE TABLE column order,
 * the bind indexes (ordinal plus one) and the cursor positions (offset plus ordinal) must stay
 * aligned. Any column change has to be made in all four places, in both bindValues overloads.
 */
package com.dravelio.ring.common.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dravelio.ring.common.db.entity.SleepEntity;

import app.database.DaoSession;

import java.util.Date;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SLEEP_ENTITY".
*/
public class SleepEntityDao extends AbstractDao<SleepEntity, Long> {

    /**
     * Table name for this DAO; createTable and dropTable spell the quoted name out literally, so a
     * rename must change all three.
     */
    public static final String TABLENAME = "SLEEP_ENTITY";

    /**
     * Properties of entity SleepEntity.
     */
    public static class Properties {
        /**
         * The first argument of each Property is its ordinal: the cursor column relative to the
         * offset and, plus one, the statement bind index. The boolean marks the primary key, and
         * the last string is the column name. Id maps to "_id", declared INTEGER PRIMARY KEY, so
         * SQLite uses it as the row id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Deep = new Property(1, Integer.class, "deep", false, "DEEP");
        public final static Property Light = new Property(2, Integer.class, "light", false, "LIGHT");
        public final static Property Awake = new Property(3, Integer.class, "awake", false, "AWAKE");
        public final static Property Rem = new Property(4, Integer.class, "rem", false, "REM");
        public final static Property Detail = new Property(5, String.class, "detail", false, "DETAIL");
        public final static Property Address = new Property(6, String.class, "address", false, "ADDRESS");
        public final static Property Completion = new Property(7, Float.class, "completion", false, "COMPLETION");
        /**
         * Date and UpdateDate hold java.util.Date values stored as INTEGER epoch milliseconds,
         * e.g. a Date of 86400000 ms is stored as 86400000.
         */
        public final static Property Date = new Property(8, Date.class, "date", false, "DATE");
        public final static Property UpdateDate = new Property(9, Date.class, "updateDate", false, "UPDATE_DATE");
        /**
         * WakeUpTime, FallAsleepTime and RawTime use primitive types and NOT NULL columns, so they
         * are bound without a null check and read without isNull.
         */
        public final static Property WakeUpTime = new Property(10, int.class, "wakeUpTime", false, "WAKE_UP_TIME");
        public final static Property FallAsleepTime = new Property(11, int.class, "fallAsleepTime", false, "FALL_ASLEEP_TIME");
        /**
         * IsGoMore is a Boolean kept in an INTEGER column as 1 or 0, or NULL when unset.
         */
        public final static Property IsGoMore = new Property(12, Boolean.class, "isGoMore", false, "IS_GO_MORE");
        public final static Property SleepType = new Property(13, Integer.class, "sleepType", false, "SLEEP_TYPE");
        public final static Property NapTime = new Property(14, Integer.class, "napTime", false, "NAP_TIME");
        public final static Property GomoreTimestamp = new Property(15, Long.class, "gomoreTimestamp", false, "GOMORE_TIMESTAMP");
        public final static Property SleepChronotype = new Property(16, Integer.class, "sleepChronotype", false, "SLEEP_CHRONOTYPE");
        public final static Property Bedtime = new Property(17, Integer.class, "bedtime", false, "BEDTIME");
        public final static Property RawTime = new Property(18, long.class, "rawTime", false, "RAW_TIME");
    }


    /**
     * Hands the table configuration and the owning DaoSession to AbstractDao, which runs the
     * statements that call the hooks below.
     */
    public SleepEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement does nothing when the table already exists; with
        // false SQLite raises an error in that case.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns are declared in ordinal order. DATE, UPDATE_DATE, WAKE_UP_TIME, FALL_ASLEEP_TIME
        // and RAW_TIME are the NOT NULL ones, matching the fields bindValues binds
        // unconditionally.
        db.execSQL("CREATE TABLE " + constraint + "\"SLEEP_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"DEEP\" INTEGER," + // 1: deep
                "\"LIGHT\" INTEGER," + // 2: light
                "\"AWAKE\" INTEGER," + // 3: awake
                "\"REM\" INTEGER," + // 4: rem
                "\"DETAIL\" TEXT," + // 5: detail
                "\"ADDRESS\" TEXT," + // 6: address
                "\"COMPLETION\" REAL," + // 7: completion
                "\"DATE\" INTEGER NOT NULL ," + // 8: date
                "\"UPDATE_DATE\" INTEGER NOT NULL ," + // 9: updateDate
                "\"WAKE_UP_TIME\" INTEGER NOT NULL ," + // 10: wakeUpTime
                "\"FALL_ASLEEP_TIME\" INTEGER NOT NULL ," + // 11: fallAsleepTime
                "\"IS_GO_MORE\" INTEGER," + // 12: isGoMore
                "\"SLEEP_TYPE\" INTEGER," + // 13: sleepType
                "\"NAP_TIME\" INTEGER," + // 14: napTime
                "\"GOMORE_TIMESTAMP\" INTEGER," + // 15: gomoreTimestamp
                "\"SLEEP_CHRONOTYPE\" INTEGER," + // 16: sleepChronotype
                "\"BEDTIME\" INTEGER," + // 17: bedtime
                "\"RAW_TIME\" INTEGER NOT NULL );"); // 18: rawTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists avoids an SQLite error when the table is missing; the drop removes every stored
        // sleep row.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SLEEP_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SleepEntity entity) {
        // A statement can be reused, and a null field simply skips its bind. Without this reset,
        // that slot would keep the previous entity's value instead of NULL.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 NULL, so on insert SQLite picks a new row id, which
        // updateKeyAfterInsert then copies into the entity.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer deep = entity.getDeep();
        if (deep != null) {
            stmt.bindLong(2, deep);
        }
 
        Integer light = entity.getLight();
        if (light != null) {
            stmt.bindLong(3, light);
        }
 
        Integer awake = entity.getAwake();
        if (awake != null) {
            stmt.bindLong(4, awake);
        }
 
        Integer rem = entity.getRem();
        if (rem != null) {
            stmt.bindLong(5, rem);
        }
 
        String detail = entity.getDetail();
        if (detail != null) {
            stmt.bindString(6, detail);
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(7, address);
        }
 
        // The Float is widened to double for binding; readEntity reads it back with getFloat, so
        // the value returns at float precision.
        Float completion = entity.getCompletion();
        if (completion != null) {
            stmt.bindDouble(8, completion);
        }
        // These four fields are bound without null checks: a null from getDate() or
        // getUpdateDate() throws NullPointerException here, and the two ints are widened to long.
        stmt.bindLong(9, entity.getDate().getTime());
        stmt.bindLong(10, entity.getUpdateDate().getTime());
        stmt.bindLong(11, entity.getWakeUpTime());
        stmt.bindLong(12, entity.getFallAsleepTime());
 
        Boolean isGoMore = entity.getIsGoMore();
        if (isGoMore != null) {
            // true is stored as 1 and false as 0; readEntity turns the number back into a Boolean
            // by testing it against zero.
            stmt.bindLong(13, isGoMore ? 1L: 0L);
        }
 
        Integer sleepType = entity.getSleepType();
        if (sleepType != null) {
            stmt.bindLong(14, sleepType);
        }
 
        Integer napTime = entity.getNapTime();
        if (napTime != null) {
            stmt.bindLong(15, napTime);
        }
 
        Long gomoreTimestamp = entity.getGomoreTimestamp();
        if (gomoreTimestamp != null) {
            stmt.bindLong(16, gomoreTimestamp);
        }
 
        Integer sleepChronotype = entity.getSleepChronotype();
        if (sleepChronotype != null) {
            stmt.bindLong(17, sleepChronotype);
        }
 
        Integer bedtime = entity.getBedtime();
        if (bedtime != null) {
            stmt.bindLong(18, bedtime);
        }
        // rawTime is a primitive long, so it is always bound; it fills the last of the 19
        // parameters.
        stmt.bindLong(19, entity.getRawTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SleepEntity entity) {
        // Makes the same bindings as the DatabaseStatement overload, for Android's
        // SQLiteStatement; both must use the same indexes and null handling.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer deep = entity.getDeep();
        if (deep != null) {
            stmt.bindLong(2, deep);
        }
 
        Integer light = entity.getLight();
        if (light != null) {
            stmt.bindLong(3, light);
        }
 
        Integer awake = entity.getAwake();
        if (awake != null) {
            stmt.bindLong(4, awake);
        }
 
        Integer rem = entity.getRem();
        if (rem != null) {
            stmt.bindLong(5, rem);
        }
 
        String detail = entity.getDetail();
        if (detail != null) {
            stmt.bindString(6, detail);
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(7, address);
        }
 
        Float completion = entity.getCompletion();
        if (completion != null) {
            stmt.bindDouble(8, completion);
        }
        stmt.bindLong(9, entity.getDate().getTime());
        stmt.bindLong(10, entity.getUpdateDate().getTime());
        stmt.bindLong(11, entity.getWakeUpTime());
        stmt.bindLong(12, entity.getFallAsleepTime());
 
        Boolean isGoMore = entity.getIsGoMore();
        if (isGoMore != null) {
            stmt.bindLong(13, isGoMore ? 1L: 0L);
        }
 
        Integer sleepType = entity.getSleepType();
        if (sleepType != null) {
            stmt.bindLong(14, sleepType);
        }
 
        Integer napTime = entity.getNapTime();
        if (napTime != null) {
            stmt.bindLong(15, napTime);
        }
 
        Long gomoreTimestamp = entity.getGomoreTimestamp();
        if (gomoreTimestamp != null) {
            stmt.bindLong(16, gomoreTimestamp);
        }
 
        Integer sleepChronotype = entity.getSleepChronotype();
        if (sleepChronotype != null) {
            stmt.bindLong(17, sleepChronotype);
        }
 
        Integer bedtime = entity.getBedtime();
        if (bedtime != null) {
            stmt.bindLong(18, bedtime);
        }
        stmt.bindLong(19, entity.getRawTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits at column offset + 0; a NULL key gives null rather than a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public SleepEntity readEntity(Cursor cursor, int offset) {
        // Columns are read at offset plus ordinal: with offset 0, date is column 8 and rawTime
        // column 18, and with offset 19, rawTime is column 37. Nullable columns are checked with
        // isNull first so that NULL becomes null instead of a number. The two dates and the
        // primitive fields are read directly.
        SleepEntity entity = new SleepEntity(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // deep
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // light
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // awake
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // rem
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // detail
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // address
            cursor.isNull(offset + 7) ? null : cursor.getFloat(offset + 7), // completion
            new java.util.Date(cursor.getLong(offset + 8)), // date
            new java.util.Date(cursor.getLong(offset + 9)), // updateDate
            cursor.getInt(offset + 10), // wakeUpTime
            cursor.getInt(offset + 11), // fallAsleepTime
            cursor.isNull(offset + 12) ? null : cursor.getShort(offset + 12) != 0, // isGoMore
            cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13), // sleepType
            cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14), // napTime
            cursor.isNull(offset + 15) ? null : cursor.getLong(offset + 15), // gomoreTimestamp
            cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16), // sleepChronotype
            cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17), // bedtime
            cursor.getLong(offset + 18) // rawTime
        );
        return entity;
    }
    
    @Override
    protected final Long updateKeyAfterInsert(SleepEntity entity, long rowId) {
        // The row id SQLite produced for the insert becomes the entity's id, so an entity inserted
        // with a null id carries its key afterwards; the same value goes back to the base class as
        // the key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(SleepEntity entity) {
        // A null entity gives a null key instead of a NullPointerException.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SleepEntity entity) {
        // Unlike getKey, this dereferences the entity directly, so it needs a non-null argument;
        // it reports false when the id is null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Overwrites every field of an existing entity from the row, using the same column positions
     * as the constructor-based readEntity. Here date and updateDate are also isNull-checked, so
     * NULL in those columns sets the fields to null.
     */
    @Override
    public void readEntity(Cursor cursor, SleepEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDeep(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setLight(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setAwake(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setRem(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setDetail(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setAddress(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCompletion(cursor.isNull(offset + 7) ? null : cursor.getFloat(offset + 7));
        entity.setDate(cursor.isNull(offset + 8) ? null : new Date(cursor.getLong(offset + 8)));
        entity.setUpdateDate(cursor.isNull(offset + 9) ? null : new Date(cursor.getLong(offset + 9)));
        entity.setWakeUpTime(cursor.getInt(offset + 10));
        entity.setFallAsleepTime(cursor.getInt(offset + 11));
        // Any nonzero stored value reads as true, e.g. 1 gives true and 0 gives false.
        entity.setIsGoMore(cursor.isNull(offset + 12) ? null : cursor.getShort(offset + 12) != 0);
        entity.setSleepType(cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13));
        entity.setNapTime(cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14));
        entity.setGomoreTimestamp(cursor.isNull(offset + 15) ? null : cursor.getLong(offset + 15));
        entity.setSleepChronotype(cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16));
        entity.setBedtime(cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17));
        entity.setRawTime(cursor.getLong(offset + 18));
    }
}
