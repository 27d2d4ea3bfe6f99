/*
 * Maps BloodOxygenEntity objects to rows of the BLOOD_OXYGEN_ENTITY SQLite table for greenDAO's
 * AbstractDao. The base class calls bindValues to fill insert and update statements, readEntity
 * and readKey to build objects from cursors, and updateKeyAfterInsert to store the new row id. All
 * of them share one column order: id, date, rawTime, bloodOxygen. The Property ordinals, the
 * CREATE TABLE list, the 1-based bind indexes and the cursor offsets must therefore change
 * together.
 */
package com.dravelio.ring.common.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dravelio.ring.common.db.entity.BloodOxygenEntity;

import app.database.DaoSession;

import java.util.Date;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

public class BloodOxygenEntityDao extends AbstractDao<BloodOxygenEntity, Long> {
    public static final String TABLENAME = "BLOOD_OXYGEN_ENTITY";

    // Column descriptors of the table
    public static class Properties {
        /**
         * The arguments are ordinal, Java type, field name, primary-key flag and column name. The
         * ordinal is the column index relative to the cursor offset, and the bind index is the
         * ordinal plus one.
         */
        public static final Property idProperty = new Property(0, Long.class, "id", true, "_id");
        public static final Property dateProperty = new Property(1, Date.class, "date", false, "DATE");
        /**
         * Primitive long, matching the NOT NULL RAW_TIME column, so it is bound and read without a
         * null check.
         */
        public static final Property rawTimeProperty = new Property(2, long.class, "rawTime", false, "RAW_TIME");
        public static final Property bloodOxygenProperty = new Property(3, Integer.class, "bloodOxygen", false, "BLOOD_OXYGEN");
    }

    public BloodOxygenEntityDao(DaoConfig config, DaoSession session) {
        super(config, session);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        StringBuilder builder = new StringBuilder("CREATE TABLE ");
        builder.append(ifNotExists ? "IF NOT EXISTS " : "");
        builder.append("\"BLOOD_OXYGEN_ENTITY\" (");
        // INTEGER PRIMARY KEY makes _id the SQLite rowid, so an insert with a null id lets SQLite
        // choose the key.
        builder.append("\"_id\" INTEGER PRIMARY KEY ,");
        builder.append("\"DATE\" INTEGER,");
        builder.append("\"RAW_TIME\" INTEGER NOT NULL ,");
        builder.append("\"BLOOD_OXYGEN\" INTEGER);");
        db.execSQL(builder.toString());
    }

    public static void dropTable(Database db, boolean ifExists) {
        StringBuilder builder = new StringBuilder("DROP TABLE ");
        builder.append(ifExists ? "IF EXISTS " : "");
        builder.append("\"BLOOD_OXYGEN_ENTITY\"");
        db.execSQL(builder.toString());
    }

    public Long getKey(BloodOxygenEntity entity) {
        // Null-safe on the entity, whereas hasKey expects a non-null entity.
        return entity != null ? entity.getId() : null;
    }

    public boolean hasKey(BloodOxygenEntity entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0));
    }

    @Override
    public BloodOxygenEntity readEntity(Cursor cursor, int offset) {
        // Offset is the cursor index of this entity's first column, so with offset 2 the id comes
        // from column 2 and the oxygen value from column 5. NULL date and oxygen values become
        // null.
        return new BloodOxygenEntity(
                cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)),
                cursor.isNull(offset + 1) ? null : new Date(cursor.getLong(offset + 1)),
                cursor.getLong(offset + 2),
                cursor.isNull(offset + 3) ? null : Integer.valueOf(cursor.getInt(offset + 3))
        );
    }

    protected final Long updateKeyAfterInsert(BloodOxygenEntity entity, long rowId) {
        // Writes the rowid SQLite assigned back into the entity so later updates and deletes find
        // the row by key.
        entity.setId(rowId);
        return rowId;
    }

    protected final void bindValues(SQLiteStatement stmt, BloodOxygenEntity entity) {
        // Statements are reused, so clearing first means a null field stays unbound and is stored
        // as NULL rather than keeping the previous entity's value.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        Date date = entity.getDate();
        if (date != null) {
            stmt.bindLong(2, date.getTime());
        }
        stmt.bindLong(3, entity.getRawTime());
        Integer bloodOxygen = entity.getBloodOxygen();
        if (bloodOxygen != null) {
            stmt.bindLong(4, bloodOxygen);
        }
    }

    /**
     * Same binding as the SQLiteStatement overload, but through greenDAO's Database abstraction;
     * keep the two identical.
     */
    protected final void bindValues(DatabaseStatement stmt, BloodOxygenEntity entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        Date date = entity.getDate();
        if (date != null) {
            stmt.bindLong(2, date.getTime());
        }
        stmt.bindLong(3, entity.getRawTime());
        Integer bloodOxygen = entity.getBloodOxygen();
        if (bloodOxygen != null) {
            stmt.bindLong(4, bloodOxygen);
        }
    }

    @Override
    public void readEntity(Cursor cursor, BloodOxygenEntity entity, int offset) {
        // Refreshes an existing instance in place using the same column mapping as the
        // constructor-based readEntity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDate(cursor.isNull(offset + 1) ? null : new Date(cursor.getLong(offset + 1)));
        entity.setRawTime(cursor.getLong(offset + 2));
        entity.setBloodOxygen(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
    }

}
