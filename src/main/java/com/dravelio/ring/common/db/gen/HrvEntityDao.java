/*
 * Maps HrvEntity objects to the HRV_ENTITY table for greenDAO's AbstractDao. bindValues writes an
 * entity into a prepared statement, and the readEntity methods build or refill one from a cursor
 * row. The date is kept as epoch milliseconds, hrv as a nullable INTEGER, and rawTime as a
 * primitive long in a NOT NULL column. Property ordinals, bind parameters (ordinal plus one) and
 * cursor positions (offset plus ordinal) must stay in step.
 */
package com.dravelio.ring.common.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dravelio.ring.common.db.entity.HrvEntity;

import app.database.DaoSession;

import java.util.Date;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "HRV_ENTITY".
 */
public class HrvEntityDao extends AbstractDao<HrvEntity, Long> {

    public static final String TABLENAME = "HRV_ENTITY";

    /**
     * Properties of entity HrvEntity.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Date = new Property(1, Date.class, "date", false, "DATE");
        public final static Property Hrv = new Property(2, Integer.class, "hrv", false, "HRV");
        /**
         * Primitive long, so it can never be null. The column is declared NOT NULL to match.
         */
        public final static Property RawTime = new Property(3, long.class, "rawTime", false, "RAW_TIME");
    }


    public HrvEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // RAW_TIME is the only column besides the key that carries a constraint. The other two
        // columns accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"HRV_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"DATE\" INTEGER," + // 1: date
                "\"HRV\" INTEGER," + // 2: hrv
                "\"RAW_TIME\" INTEGER NOT NULL );"); // 3: rawTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HRV_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HrvEntity entity) {
        // The statement is reused across entities. Clearing it first means a skipped null date or
        // hrv is written as NULL instead of the previous entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Date date = entity.getDate();
        if (date != null) {
            // Stored as milliseconds since the epoch. For example, a Date whose getTime() is 1000
            // is written as 1000 and read back as new Date(1000).
            stmt.bindLong(2, date.getTime());
        }

        Integer hrv = entity.getHrv();
        if (hrv != null) {
            // The Integer is widened to long for binding and read back with getInt.
            stmt.bindLong(3, hrv);
        }

        // Always bound, even when zero, because the field is primitive and the column rejects
        // NULL.
        stmt.bindLong(4, entity.getRawTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, HrvEntity entity) {
        // Must mirror the DatabaseStatement overload above in every index and null check.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Date date = entity.getDate();
        if (date != null) {
            stmt.bindLong(2, date.getTime());
        }

        Integer hrv = entity.getHrv();
        if (hrv != null) {
            stmt.bindLong(3, hrv);
        }

        stmt.bindLong(4, entity.getRawTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public HrvEntity readEntity(Cursor cursor, int offset) {
        // rawTime is read without an isNull check, since the NOT NULL column never holds NULL. The
        // other columns map NULL to null.
        HrvEntity entity = new HrvEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : new Date(cursor.getLong(offset + 1)), // date
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // hrv
            cursor.getLong(offset + 3) // rawTime
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, HrvEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // Rebuilds the Date from the stored milliseconds. A NULL column leaves date null.
        entity.setDate(cursor.isNull(offset + 1) ? null : new Date(cursor.getLong(offset + 1)));
        entity.setHrv(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setRawTime(cursor.getLong(offset + 3));
    }

    @Override
    protected final Long updateKeyAfterInsert(HrvEntity entity, long rowId) {
        // Writes the row id that SQLite assigned back into the entity.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(HrvEntity entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(HrvEntity entity) {
        // True once an id is present, whether set by the caller or written back after an insert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
