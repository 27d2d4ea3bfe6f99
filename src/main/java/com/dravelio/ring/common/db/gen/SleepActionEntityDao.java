/*
 * Maps SleepActionEntity objects to the SLEEP_ACTION_ENTITY SQLite table for greenDAO: an id, an
 * action text, a required date, an optional update date and an address text. Property ordinals
 * give each column's zero-based cursor position and, plus one, its bind position. createTable
 * fixes the column order that the bind and read methods depend on. bindValues writes an entity
 * into a statement, and the two readEntity methods build or refill entities from a cursor. Unlike
 * the other fields, date is bound without a null branch, matching its NOT NULL column.
 */
package com.dravelio.ring.common.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dravelio.ring.common.db.entity.SleepActionEntity;

import app.database.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

public class SleepActionEntityDao extends AbstractDao<SleepActionEntity, Long> {

    public static final String TABLENAME = "SLEEP_ACTION_ENTITY";

    /**
     * Properties of entity SleepActionEntity.
     */
    public static class Properties {
        public final static Property sleepActionId = new Property(0, Long.class, "id", true, "_id");
        public final static Property sleepActionStr = new Property(1, String.class, "actionStr", false, "ACTION_STR");
        public final static Property sleepActionDate = new Property(2, java.util.Date.class, "date", false, "DATE");
        public final static Property sleepActionUpdateDate = new Property(3, java.util.Date.class, "updateDate", false, "UPDATE_DATE");
        public final static Property sleepActionAddress = new Property(4, String.class, "address", false, "ADDRESS");
    }


    public SleepActionEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // DATE is NOT NULL while UPDATE_DATE may be NULL; both hold epoch milliseconds.
        db.execSQL("CREATE TABLE " + constraint + "\"SLEEP_ACTION_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"ACTION_STR\" TEXT," + // 1: actionStr
                "\"DATE\" INTEGER NOT NULL ," + // 2: date
                "\"UPDATE_DATE\" INTEGER," + // 3: updateDate
                "\"ADDRESS\" TEXT);"); // 4: address
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SLEEP_ACTION_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SleepActionEntity entity) {
        // The statement is reused, so clearing makes every field skipped below bind as SQL NULL
        // rather than a value left over from the previous entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Left unbound when the id is null so SQLite assigns the rowid, which
            // updateKeyAfterInsert copies back.
            stmt.bindLong(1, id);
        }
 
        String actionStr = entity.getActionStr();
        if (actionStr != null) {
            stmt.bindString(2, actionStr);
        }
        // Precondition: the entity's date must be non-null, since getTime is called on it without
        // a check.
        stmt.bindLong(3, entity.getDate().getTime());
 
        java.util.Date updateDate = entity.getUpdateDate();
        if (updateDate != null) {
            stmt.bindLong(4, updateDate.getTime());
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(5, address);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SleepActionEntity entity) {
        // Mirrors the DatabaseStatement overload for Android's statement type; bind positions and
        // null handling must stay identical in both.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String actionStr = entity.getActionStr();
        if (actionStr != null) {
            stmt.bindString(2, actionStr);
        }
        stmt.bindLong(3, entity.getDate().getTime());
 
        java.util.Date updateDate = entity.getUpdateDate();
        if (updateDate != null) {
            stmt.bindLong(4, updateDate.getTime());
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(5, address);
        }
    }

    @Override
    public SleepActionEntity readEntity(Cursor cursor, int offset) {
        // Reads five consecutive columns starting at offset, so it also works when these columns
        // follow others in a joined cursor.
        SleepActionEntity entity = new SleepActionEntity(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // actionStr
            new java.util.Date(cursor.getLong(offset + 2)), // date
            cursor.isNull(offset + 3) ? null : new java.util.Date(cursor.getLong(offset + 3)), // updateDate
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // address
        );
        return entity;
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    protected final Long updateKeyAfterInsert(SleepActionEntity entity, long rowId) {
        // Stores the rowid SQLite assigned so later updates and deletes by key target this row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(SleepActionEntity entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SleepActionEntity entity) {
        // Requires a non-null entity, whereas getKey returns null for a null entity.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells the base DAO that rows of this type may be changed in place after
        // they are inserted.
        return true;
    }

    @Override
    public void readEntity(Cursor cursor, SleepActionEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setActionStr(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        // This refill path checks DATE for NULL and then sets a null field, whereas the
        // constructor path above always builds a Date.
        entity.setDate(cursor.isNull(offset + 2) ? null : new java.util.Date(cursor.getLong(offset + 2)));
        entity.setUpdateDate(cursor.isNull(offset + 3) ? null : new java.util.Date(cursor.getLong(offset + 3)));
        entity.setAddress(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
    }
}
