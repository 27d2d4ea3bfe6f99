/*
 * Maps BloodPressureEntity objects to the BLOOD_PRESSURE_ENTITY table for greenDAO's AbstractDao,
 * which drives the methods here. bindValues fills insert and update statements, readEntity and
 * readKey turn cursor rows back into objects, and updateKeyAfterInsert records the generated id.
 * Every column apart from the key is nullable and boxed, so each bind and read checks for null.
 * The shared column order is id, date, hr, sbp, dbp, and it must match across the properties, the
 * schema, the bind indexes and the cursor offsets.
 */
package com.dravelio.ring.common.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dravelio.ring.common.db.entity.BloodPressureEntity;

import app.database.DaoSession;

import java.util.Date;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

public class BloodPressureEntityDao extends AbstractDao<BloodPressureEntity, Long> {
    public static final String TABLENAME = "BLOOD_PRESSURE_ENTITY";

    // Column descriptors of the table
    public static class Properties {
        /**
         * Each ordinal is both the cursor column relative to offset and the bind index minus one;
         * for example, dbp at ordinal 4 is bound at index 5.
         */
        public static final Property idProperty = new Property(0, Long.class, "id", true, "_id");
        /**
         * Dates are kept as epoch milliseconds in an INTEGER column, converted with getTime on
         * write and new Date(long) on read.
         */
        public static final Property dateProperty = new Property(1, Date.class, "date", false, "DATE");
        public static final Property hrProperty = new Property(2, Integer.class, "hr", false, "HR");
        public static final Property sbpProperty = new Property(3, Integer.class, "sbp", false, "SBP");
        public static final Property dbpProperty = new Property(4, Integer.class, "dbp", false, "DBP");
    }

    public BloodPressureEntityDao(DaoConfig config, DaoSession session) {
        super(config, session);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        StringBuilder builder = new StringBuilder("CREATE TABLE ");
        builder.append(ifNotExists ? "IF NOT EXISTS " : "");
        builder.append("\"BLOOD_PRESSURE_ENTITY\" (");
        // As an alias of the SQLite rowid, _id is assigned by the database when an insert leaves
        // it unbound.
        builder.append("\"_id\" INTEGER PRIMARY KEY ,");
        builder.append("\"DATE\" INTEGER,");
        builder.append("\"HR\" INTEGER,");
        builder.append("\"SBP\" INTEGER,");
        builder.append("\"DBP\" INTEGER);");
        db.execSQL(builder.toString());
    }

    public static void dropTable(Database db, boolean ifExists) {
        StringBuilder builder = new StringBuilder("DROP TABLE ");
        builder.append(ifExists ? "IF EXISTS " : "");
        builder.append("\"BLOOD_PRESSURE_ENTITY\"");
        db.execSQL(builder.toString());
    }

    public Long getKey(BloodPressureEntity entity) {
        // Returns null both for a null entity and for one not yet inserted.
        return entity != null ? entity.getId() : null;
    }

    public boolean hasKey(BloodPressureEntity entity) {
        // Dereferences the entity directly, so callers pass a non-null entity.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Reports the entity as mutable, so the base DAO may write keys and column values into
        // existing instances, as updateKeyAfterInsert and the three-argument readEntity do.
        return true;
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0));
    }

    @Override
    public BloodPressureEntity readEntity(Cursor cursor, int offset) {
        // Reads five consecutive columns starting at offset, so offset 0 takes id from column 0
        // and dbp from column 4. Any NULL column yields a null field instead of zero.
        return new BloodPressureEntity(
                cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)),
                cursor.isNull(offset + 1) ? null : new Date(cursor.getLong(offset + 1)),
                cursor.isNull(offset + 2) ? null : Integer.valueOf(cursor.getInt(offset + 2)),
                cursor.isNull(offset + 3) ? null : Integer.valueOf(cursor.getInt(offset + 3)),
                cursor.isNull(offset + 4) ? null : Integer.valueOf(cursor.getInt(offset + 4))
        );
    }

    protected final Long updateKeyAfterInsert(BloodPressureEntity entity, long rowId) {
        // The rowid from the insert becomes the entity's id, keeping object and row linked for
        // later updates.
        entity.setId(rowId);
        return rowId;
    }

    protected final void bindValues(SQLiteStatement stmt, BloodPressureEntity entity) {
        // Clearing previous bindings is required because unbound parameters are stored as NULL;
        // without it, a null hr would inherit the last entity's value.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        Date date = entity.getDate();
        if (date != null) {
            stmt.bindLong(2, date.getTime());
        }
        Integer hr = entity.getHr();
        if (hr != null) {
            // The Integer is unboxed and widened to long for binding.
            stmt.bindLong(3, hr);
        }
        Integer sbp = entity.getSbp();
        if (sbp != null) {
            stmt.bindLong(4, sbp);
        }
        Integer dbp = entity.getDbp();
        if (dbp != null) {
            stmt.bindLong(5, dbp);
        }
    }

    /**
     * Mirrors the SQLiteStatement overload for greenDAO's DatabaseStatement wrapper, and column
     * changes must be made in both.
     */
    protected final void bindValues(DatabaseStatement stmt, BloodPressureEntity entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        Date date = entity.getDate();
        if (date != null) {
            stmt.bindLong(2, date.getTime());
        }
        Integer hr = entity.getHr();
        if (hr != null) {
            stmt.bindLong(3, hr);
        }
        Integer sbp = entity.getSbp();
        if (sbp != null) {
            stmt.bindLong(4, sbp);
        }
        Integer dbp = entity.getDbp();
        if (dbp != null) {
            stmt.bindLong(5, dbp);
        }
    }

    @Override
    public void readEntity(Cursor cursor, BloodPressureEntity entity, int offset) {
        // Overwrites every field of a given instance from the row at offset, using the same null
        // handling as the creating readEntity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDate(cursor.isNull(offset + 1) ? null : new Date(cursor.getLong(offset + 1)));
        entity.setHr(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setSbp(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setDbp(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
    }

}
