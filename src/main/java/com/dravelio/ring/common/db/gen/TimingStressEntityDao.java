/*
 * Persists TimingStressEntity objects in a twelve-column SQLite table through greenDAO's
 * AbstractDao hooks. Each row holds nullable date, stressStr and address values, seven primitive
 * int values (average, max, min, relaxed, normal, medium and stressed), and a required updateDate.
 * bindValues writes these to parameters 1 to 12, and readEntity reads them back from cursor
 * columns offset to offset + 11. The int fields and updateDate are always bound and always read,
 * matching their NOT NULL columns; the other fields pass SQL NULL through as Java null.
 */
package com.dravelio.ring.common.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dravelio.ring.common.db.entity.TimingStressEntity;

import app.database.DaoSession;

import java.util.Date;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "TIMING_STRESS_ENTITY".
 */
public class TimingStressEntityDao extends AbstractDao<TimingStressEntity, Long> {

    /**
     * Must match the quoted name hard-coded in the CREATE and DROP statements below.
     */
    public static final String TABLENAME = "TIMING_STRESS_ENTITY";

    /**
     * Properties of entity TimingStressEntity.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Date = new Property(1, Date.class, "date", false, "DATE");
        public final static Property StressStr = new Property(2, String.class, "stressStr", false, "STRESS_STR");
        /**
         * The type is int.class, not Integer.class, so this field and the six that follow are
         * primitives; they can never be null, which matches their NOT NULL columns.
         */
        public final static Property Average = new Property(3, int.class, "average", false, "AVERAGE");
        public final static Property Max = new Property(4, int.class, "max", false, "MAX");
        public final static Property Min = new Property(5, int.class, "min", false, "MIN");
        public final static Property Relaxed = new Property(6, int.class, "relaxed", false, "RELAXED");
        public final static Property Normal = new Property(7, int.class, "normal", false, "NORMAL");
        public final static Property Medium = new Property(8, int.class, "medium", false, "MEDIUM");
        public final static Property Stressed = new Property(9, int.class, "stressed", false, "STRESSED");
        /**
         * Address comes after the seven ints, at ordinal 10, so it binds to parameter 11 and is
         * read from offset + 10.
         */
        public final static Property Address = new Property(10, String.class, "address", false, "ADDRESS");
        public final static Property UpdateDate = new Property(11, Date.class, "updateDate", false, "UPDATE_DATE");
    }


    public TimingStressEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Eight value columns are NOT NULL: the seven ints and UPDATE_DATE. An insert that leaves
        // any of them unbound fails in the database.
        db.execSQL("CREATE TABLE " + constraint + "\"TIMING_STRESS_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"DATE\" INTEGER," + // 1: date
                "\"STRESS_STR\" TEXT," + // 2: stressStr
                "\"AVERAGE\" INTEGER NOT NULL ," + // 3: average
                "\"MAX\" INTEGER NOT NULL ," + // 4: max
                "\"MIN\" INTEGER NOT NULL ," + // 5: min
                "\"RELAXED\" INTEGER NOT NULL ," + // 6: relaxed
                "\"NORMAL\" INTEGER NOT NULL ," + // 7: normal
                "\"MEDIUM\" INTEGER NOT NULL ," + // 8: medium
                "\"STRESSED\" INTEGER NOT NULL ," + // 9: stressed
                "\"ADDRESS\" TEXT," + // 10: address
                "\"UPDATE_DATE\" INTEGER NOT NULL );"); // 11: updateDate
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TIMING_STRESS_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TimingStressEntity entity) {
        // Clears earlier bindings, so a null date, stressStr or address is written as NULL and
        // does not reuse a previous entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // Leaving the id unbound makes it NULL, so SQLite assigns the next rowid, and
            // updateKeyAfterInsert records it on the entity.
            stmt.bindLong(1, id);
        }

        Date date = entity.getDate();
        if (date != null) {
            // The date is stored as epoch milliseconds from getTime.
            stmt.bindLong(2, date.getTime());
        }

        String stressStr = entity.getStressStr();
        if (stressStr != null) {
            stmt.bindString(3, stressStr);
        }

        // Primitive values need no null check; each int is widened to long for bindLong.
        // Parameters 4 to 10 take ordinals 3 to 9, each one higher than its ordinal.
        stmt.bindLong(4, entity.getAverage());

        stmt.bindLong(5, entity.getMax());

        stmt.bindLong(6, entity.getMin());

        stmt.bindLong(7, entity.getRelaxed());

        stmt.bindLong(8, entity.getNormal());

        stmt.bindLong(9, entity.getMedium());

        stmt.bindLong(10, entity.getStressed());

        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(11, address);
        }

        // updateDate is dereferenced without a check, so a null updateDate throws a
        // NullPointerException and the row is not written.
        stmt.bindLong(12, entity.getUpdateDate().getTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TimingStressEntity entity) {
        // The raw SQLiteStatement overload must keep the same twelve indices as the
        // DatabaseStatement version above.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Date date = entity.getDate();
        if (date != null) {
            stmt.bindLong(2, date.getTime());
        }

        String stressStr = entity.getStressStr();
        if (stressStr != null) {
            stmt.bindString(3, stressStr);
        }

        stmt.bindLong(4, entity.getAverage());

        stmt.bindLong(5, entity.getMax());

        stmt.bindLong(6, entity.getMin());

        stmt.bindLong(7, entity.getRelaxed());

        stmt.bindLong(8, entity.getNormal());

        stmt.bindLong(9, entity.getMedium());

        stmt.bindLong(10, entity.getStressed());

        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(11, address);
        }

        // As in the other overload, updateDate must be non-null.
        stmt.bindLong(12, entity.getUpdateDate().getTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is read from the first column of this entity's block, at offset.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public TimingStressEntity readEntity(Cursor cursor, int offset) {
        // The int columns are read without isNull because they are declared NOT NULL. With offset
        // 0, average comes from column 3 and stressed from column 9.
        TimingStressEntity entity = new TimingStressEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : new Date(cursor.getLong(offset + 1)), // date
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // stressStr
            cursor.getInt(offset + 3), // average
            cursor.getInt(offset + 4), // max
            cursor.getInt(offset + 5), // min
            cursor.getInt(offset + 6), // relaxed
            cursor.getInt(offset + 7), // normal
            cursor.getInt(offset + 8), // medium
            cursor.getInt(offset + 9), // stressed
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // address
            new Date(cursor.getLong(offset + 11)) // updateDate
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, TimingStressEntity entity, int offset) {
        // Replaces all twelve fields of an existing instance from the row, discarding any unsaved
        // changes on it.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDate(cursor.isNull(offset + 1) ? null : new Date(cursor.getLong(offset + 1)));
        entity.setStressStr(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAverage(cursor.getInt(offset + 3));
        entity.setMax(cursor.getInt(offset + 4));
        entity.setMin(cursor.getInt(offset + 5));
        entity.setRelaxed(cursor.getInt(offset + 6));
        entity.setNormal(cursor.getInt(offset + 7));
        entity.setMedium(cursor.getInt(offset + 8));
        entity.setStressed(cursor.getInt(offset + 9));
        entity.setAddress(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setUpdateDate(new Date(cursor.getLong(offset + 11)));
    }

    @Override
    protected final Long updateKeyAfterInsert(TimingStressEntity entity, long rowId) {
        // Copies the insert's rowid into the entity so it now has a key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(TimingStressEntity entity) {
        // A null entity yields a null key.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TimingStressEntity entity) {
        // The entity must be non-null, because getId is called on it directly.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True allows the DAO to update existing instances in place through their setters.
        return true;
    }

}
