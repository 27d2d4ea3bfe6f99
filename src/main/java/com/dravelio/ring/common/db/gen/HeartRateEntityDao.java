/*
 * Persists heart-rate samples with greenDAO: a Long "_id" key, a nullable Date, a nullable Integer
 * reading and a required primitive rawTime. bindValues stores the Date as a number and binds
 * rawTime on every write, and readEntity reverses both. createTable must run before reads and
 * writes. updateKeyAfterInsert writes the generated row id back onto the entity after an insert.
 */
package com.dravelio.ring.common.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.database.DaoSession;

import com.dravelio.ring.common.db.entity.HeartRateEntity;

import java.util.Date;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

public class HeartRateEntityDao extends AbstractDao<HeartRateEntity, Long> {

    public static final String TABLENAME = "HEART_RATE_ENTITY";

    /**
     * Properties of entity HeartRateEntity.
     */
    public static class Properties {
        public final static Property id = new Property(0, Long.class, "id", true, "_id");
        /**
         * A Date is stored as INTEGER milliseconds from Date.getTime(). readEntity rebuilds it with new
         * Date(millis), so any precision below a millisecond is not kept.
         */
        public final static Property date = new Property(1, java.util.Date.class, "date", false, "DATE");
        public final static Property heartRate = new Property(2, Integer.class, "heartRate", false, "HEART_RATE");
        /**
         * A primitive long cannot be null, so its column is NOT NULL and both bindValues methods
         * bind it without a null check.
         */
        public final static Property rawTime = new Property(3, long.class, "rawTime", false, "RAW_TIME");
    }


    public HeartRateEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {

        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Only RAW_TIME is NOT NULL; the other columns accept NULL to match their wrapper types.
        db.execSQL("CREATE TABLE " + constraint + "\"HEART_RATE_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"DATE\" INTEGER," + // 1: date
                "\"HEART_RATE\" INTEGER," + // 2: heartRate
                "\"RAW_TIME\" INTEGER NOT NULL );"); // 3: rawTime
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HEART_RATE_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, HeartRateEntity entity) {
        // Clearing resets every parameter to NULL, so a null date or heartRate is stored as NULL
        // rather than left over from an earlier entity.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        java.util.Date date = entity.getDate();
        if (date != null) {
            // For example, a Date at 1000 ms past the epoch binds 1000L at index 2.
            stmt.bindLong(2, date.getTime());
        }

        Integer heartRate = entity.getHeartRate();
        if (heartRate != null) {
            stmt.bindLong(3, heartRate);
        }
        // Index 4 is rawTime's ordinal 3 plus 1, the last parameter; a value of 0 is stored as 0,
        // not NULL.
        stmt.bindLong(4, entity.getRawTime());
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HeartRateEntity entity) {
        // Uses the same indexes and null handling as the SQLiteStatement bindValues, on DatabaseStatement.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        java.util.Date date = entity.getDate();
        if (date != null) {
            stmt.bindLong(2, date.getTime());
        }

        Integer heartRate = entity.getHeartRate();
        if (heartRate != null) {
            stmt.bindLong(3, heartRate);
        }
        stmt.bindLong(4, entity.getRawTime());
    }

    @Override
    public Long getKey(HeartRateEntity entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(HeartRateEntity entity) {
        // Dereferences entity, so a null argument throws NullPointerException, unlike getKey.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /** @inheritdoc */
    @Override
    public HeartRateEntity readEntity(Cursor cursor, int offset) {
        // Nullable columns are guarded with isNull, but rawTime at offset + 3 is read directly
        // because its column is NOT NULL.
        HeartRateEntity entity = new HeartRateEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : new java.util.Date(cursor.getLong(offset + 1)), // date
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // heartRate
            cursor.getLong(offset + 3) // rawTime
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(HeartRateEntity entity, long rowId) {
        // The new row id replaces a null id on the entity, so later update and delete calls
        // address the inserted row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public void readEntity(Cursor cursor, HeartRateEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // A NULL DATE column becomes a null Date; otherwise the stored milliseconds build a new
        // Date.
        entity.setDate(cursor.isNull(offset + 1) ? null : new Date(cursor.getLong(offset + 1)));
        entity.setHeartRate(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        // Read without an isNull check, matching the NOT NULL column.
        entity.setRawTime(cursor.getLong(offset + 3));
    }
}
