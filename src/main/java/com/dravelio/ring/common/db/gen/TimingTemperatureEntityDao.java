/*
 * Persists TimingTemperatureEntity objects in a nine-column SQLite table through greenDAO's
 * AbstractDao hooks. Each row holds an optional date, two text fields, three optional Float
 * summaries in REAL columns, an optional address, and a required updateDate. bindValues maps
 * fields to parameters 1 to 9. readKey and the readEntity overloads read the same columns from a
 * cursor starting at a caller-supplied offset. Only updateDate is always bound and read without a
 * NULL check. The others, including the floats, round-trip NULL as Java null instead of 0.
 */
package com.dravelio.ring.common.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dravelio.ring.common.db.entity.TimingTemperatureEntity;

import app.database.DaoSession;

import java.util.Date;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "TIMING_TEMPERATURE_ENTITY".
 */
public class TimingTemperatureEntityDao extends AbstractDao<TimingTemperatureEntity, Long> {

    /**
     * Must equal the table name written as a literal in createTable and dropTable.
     */
    public static final String TABLENAME = "TIMING_TEMPERATURE_ENTITY";

    /**
     * Properties of entity TimingTemperatureEntity.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Date = new Property(1, Date.class, "date", false, "DATE");
        /**
         * The temperature series and skin-temperature series are each stored as one TEXT value,
         * kept exactly as the entity supplies them.
         */
        public final static Property TemperatureStr = new Property(2, String.class, "temperatureStr", false, "TEMPERATURE_STR");
        public final static Property SkinTemperatureStr = new Property(3, String.class, "skinTemperatureStr", false, "SKIN_TEMPERATURE_STR");
        /**
         * Float properties use REAL columns. Binding widens a float to double exactly, and
         * getFloat narrows it back, so any float value, such as 36.5f, reads back unchanged.
         */
        public final static Property Average = new Property(4, Float.class, "average", false, "AVERAGE");
        public final static Property Max = new Property(5, Float.class, "max", false, "MAX");
        public final static Property Min = new Property(6, Float.class, "min", false, "MIN");
        public final static Property Address = new Property(7, String.class, "address", false, "ADDRESS");
        public final static Property UpdateDate = new Property(8, Date.class, "updateDate", false, "UPDATE_DATE");
    }


    public TimingTemperatureEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // UPDATE_DATE is the only value column marked NOT NULL; the REAL and TEXT columns accept
        // NULL, which matches the null checks in bindValues.
        db.execSQL("CREATE TABLE " + constraint + "\"TIMING_TEMPERATURE_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"DATE\" INTEGER," + // 1: date
                "\"TEMPERATURE_STR\" TEXT," + // 2: temperatureStr
                "\"SKIN_TEMPERATURE_STR\" TEXT," + // 3: skinTemperatureStr
                "\"AVERAGE\" REAL," + // 4: average
                "\"MAX\" REAL," + // 5: max
                "\"MIN\" REAL," + // 6: min
                "\"ADDRESS\" TEXT," + // 7: address
                "\"UPDATE_DATE\" INTEGER NOT NULL );"); // 8: updateDate
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TIMING_TEMPERATURE_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TimingTemperatureEntity entity) {
        // Clears leftover bindings so that a null field in this entity is written as NULL and not
        // as the previous entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // A null id stays unbound, so SQLite assigns a new rowid for the INTEGER PRIMARY KEY.
            stmt.bindLong(1, id);
        }

        Date date = entity.getDate();
        if (date != null) {
            // The date is stored as getTime() milliseconds.
            stmt.bindLong(2, date.getTime());
        }

        String temperatureStr = entity.getTemperatureStr();
        if (temperatureStr != null) {
            stmt.bindString(3, temperatureStr);
        }

        String skinTemperatureStr = entity.getSkinTemperatureStr();
        if (skinTemperatureStr != null) {
            stmt.bindString(4, skinTemperatureStr);
        }

        Float average = entity.getAverage();
        if (average != null) {
            // The boxed Float is unboxed and widened to double; a null average is skipped, so the
            // column stays NULL and does not become 0.0.
            stmt.bindDouble(5, average);
        }

        Float max = entity.getMax();
        if (max != null) {
            stmt.bindDouble(6, max);
        }

        Float min = entity.getMin();
        if (min != null) {
            stmt.bindDouble(7, min);
        }

        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(8, address);
        }

        // updateDate is bound without a null check, so the entity must provide it; a null value
        // throws a NullPointerException from getTime.
        stmt.bindLong(9, entity.getUpdateDate().getTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TimingTemperatureEntity entity) {
        // Same nine bindings as the DatabaseStatement overload, for a raw Android SQLiteStatement;
        // keep both overloads in sync.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Date date = entity.getDate();
        if (date != null) {
            stmt.bindLong(2, date.getTime());
        }

        String temperatureStr = entity.getTemperatureStr();
        if (temperatureStr != null) {
            stmt.bindString(3, temperatureStr);
        }

        String skinTemperatureStr = entity.getSkinTemperatureStr();
        if (skinTemperatureStr != null) {
            stmt.bindString(4, skinTemperatureStr);
        }

        Float average = entity.getAverage();
        if (average != null) {
            stmt.bindDouble(5, average);
        }

        Float max = entity.getMax();
        if (max != null) {
            stmt.bindDouble(6, max);
        }

        Float min = entity.getMin();
        if (min != null) {
            stmt.bindDouble(7, min);
        }

        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(8, address);
        }

        stmt.bindLong(9, entity.getUpdateDate().getTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the id from the column at offset, which lets this entity's columns sit after other
        // columns in a joined cursor.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public TimingTemperatureEntity readEntity(Cursor cursor, int offset) {
        // NULL REAL columns come back as null because isNull is checked before getFloat.
        // updateDate at offset + 8 is read directly, relying on its NOT NULL column; with offset
        // 1, min is read from column 7.
        TimingTemperatureEntity entity = new TimingTemperatureEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : new Date(cursor.getLong(offset + 1)), // date
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // temperatureStr
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // skinTemperatureStr
            cursor.isNull(offset + 4) ? null : cursor.getFloat(offset + 4), // average
            cursor.isNull(offset + 5) ? null : cursor.getFloat(offset + 5), // max
            cursor.isNull(offset + 6) ? null : cursor.getFloat(offset + 6), // min
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // address
            new Date(cursor.getLong(offset + 8)) // updateDate
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, TimingTemperatureEntity entity, int offset) {
        // Refreshes every field of an existing instance from the row, replacing any values that
        // were not yet saved.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDate(cursor.isNull(offset + 1) ? null : new Date(cursor.getLong(offset + 1)));
        entity.setTemperatureStr(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSkinTemperatureStr(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAverage(cursor.isNull(offset + 4) ? null : cursor.getFloat(offset + 4));
        entity.setMax(cursor.isNull(offset + 5) ? null : cursor.getFloat(offset + 5));
        entity.setMin(cursor.isNull(offset + 6) ? null : cursor.getFloat(offset + 6));
        entity.setAddress(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setUpdateDate(new Date(cursor.getLong(offset + 8)));
    }

    @Override
    protected final Long updateKeyAfterInsert(TimingTemperatureEntity entity, long rowId) {
        // Stores the rowid produced by the insert on the entity, so later updates target that row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(TimingTemperatureEntity entity) {
        // A null entity gives a null key instead of throwing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TimingTemperatureEntity entity) {
        // Requires a non-null entity, since getId is called without a check.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True permits key write-back and in-place refresh through the entity's setters.
        return true;
    }

}
