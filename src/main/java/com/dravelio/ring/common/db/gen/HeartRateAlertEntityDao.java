/*
 * Stores one heart-rate alert setting, an on/off flag and an Integer threshold, in a three-column
 * table keyed by a Long "_id" through greenDAO. The static createTable and dropTable set up the
 * schema. AbstractDao then uses bindValues for writes, readEntity and readKey for reads, and
 * updateKeyAfterInsert to put the new row id onto the inserted entity. Column order, bind index
 * (ordinal + 1) and cursor offset must agree across all of these.
 */
package com.dravelio.ring.common.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.database.DaoSession;

import com.dravelio.ring.common.db.entity.HeartRateAlertEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

public class HeartRateAlertEntityDao extends AbstractDao<HeartRateAlertEntity, Long> {

    /**
     * The same name is written out again in createTable and dropTable.
     */
    public static final String TABLENAME = "HEART_RATE_ALERT_ENTITY";

    /**
     * Properties of entity HeartRateAlertEntity.
     */
    public static class Properties {
        public final static Property id = new Property(0, Long.class, "id", true, "_id");
        public final static Property enable = new Property(1, Boolean.class, "enable", false, "ENABLE");
        /**
         * Integer, so an unset threshold is stored as NULL instead of 0.
         */
        public final static Property hr = new Property(2, Integer.class, "hr", false, "HR");
    }


    public HeartRateAlertEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {

        // true yields CREATE TABLE IF NOT EXISTS, making a second call on an existing table a
        // no-op instead of an error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"HEART_RATE_ALERT_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"ENABLE\" INTEGER," + // 1: enable
                "\"HR\" INTEGER);"); // 2: hr
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HEART_RATE_ALERT_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, HeartRateAlertEntity entity) {
        // Null fields below are not bound, so clearing first makes them NULL instead of leaving a
        // value from an earlier entity on a reused statement.
        stmt.clearBindings();

        // A null id leaves index 1 NULL, so SQLite assigns the row id on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Boolean enable = entity.getEnable();
        if (enable != null) {
            // Written as 1 or 0, and read back in readEntity as nonzero meaning true.
            stmt.bindLong(2, enable ? 1L: 0L);
        }

        Integer hr = entity.getHr();
        if (hr != null) {
            stmt.bindLong(3, hr);
        }
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HeartRateAlertEntity entity) {
        // Same binding order and null handling as the SQLiteStatement bindValues, applied to DatabaseStatement.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Boolean enable = entity.getEnable();
        if (enable != null) {
            stmt.bindLong(2, enable ? 1L: 0L);
        }

        Integer hr = entity.getHr();
        if (hr != null) {
            stmt.bindLong(3, hr);
        }
    }

    @Override
    public Long getKey(HeartRateAlertEntity entity) {
        // Returns null both for a null entity and for one whose id has not been set yet.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(HeartRateAlertEntity entity) {
        // Throws NullPointerException for a null entity, unlike getKey.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /** @inheritdoc */
    @Override
    public HeartRateAlertEntity readEntity(Cursor cursor, int offset) {
        // isNull is checked first so NULL columns become null rather than 0 or false. For example,
        // a stored ENABLE of 1 with HR NULL yields enable true and hr null.
        HeartRateAlertEntity entity = new HeartRateAlertEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getShort(offset + 1) != 0, // enable
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2) // hr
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
    protected final Long updateKeyAfterInsert(HeartRateAlertEntity entity, long rowId) {
        // Copies the id SQLite chose for the new row onto the entity, so later updates target that
        // row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public void readEntity(Cursor cursor, HeartRateAlertEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // Nonzero reads as true, 0 as false.
        entity.setEnable(cursor.isNull(offset + 1) ? null : cursor.getShort(offset + 1) != 0);
        entity.setHr(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
    }
}
