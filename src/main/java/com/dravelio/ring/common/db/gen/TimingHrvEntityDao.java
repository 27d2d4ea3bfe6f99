/*
 * Maps TimingHrvEntity objects to and from the TIMING_HRV_ENTITY table for greenDAO's AbstractDao.
 * Its eight columns keep one order across the Properties ordinals, the CREATE TABLE list, the bind
 * positions and the cursor offsets. Unlike the blood oxygen table, MAX comes before MIN here. The
 * average, max and min values are nullable Float fields stored in REAL columns, and only
 * UPDATE_DATE is required besides the key. Inserts get their rowid back through
 * updateKeyAfterInsert, and loads use readKey followed by readEntity.
 */
package com.dravelio.ring.common.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dravelio.ring.common.db.entity.TimingHrvEntity;

import org.greenrobot.greendao.internal.DaoConfig;
import app.database.DaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import java.util.Date;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

public class TimingHrvEntityDao extends AbstractDao<TimingHrvEntity, Long> {
    public static final String TABLENAME = "TIMING_HRV_ENTITY";

    /**
     * Each ordinal equals the column's cursor offset and its bind index minus one. Max is ordinal
     * 4 and Min is ordinal 5, the reverse of the blood oxygen layout.
     */
    public static class Properties {
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property Date = new Property(1, Date.class, "date", false, "DATE");
        public static final Property HrvStr = new Property(2, String.class, "hrvStr", false, "HRV_STR");
        public static final Property Average = new Property(3, Float.class, "average", false, "AVERAGE");
        public static final Property Max = new Property(4, Float.class, "max", false, "MAX");
        public static final Property Min = new Property(5, Float.class, "min", false, "MIN");
        public static final Property Address = new Property(6, String.class, "address", false, "ADDRESS");
        public static final Property UpdateDate = new Property(7, Date.class, "updateDate", false, "UPDATE_DATE");
    }

    public TimingHrvEntityDao(DaoConfig daoConfig, DaoSession daoSession) {
        super(daoConfig, daoSession);
    }

    /**
     * The three Float columns are REAL, and UPDATE_DATE is the only NOT NULL column, so an entity
     * may be stored with no summary values at all.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String str;
        if (ifNotExists) {
            str = "IF NOT EXISTS ";
        } else {
            str = "";
        }
        db.execSQL("CREATE TABLE " + str + "\"TIMING_HRV_ENTITY\" (\"_id\" INTEGER PRIMARY KEY ,\"DATE\" INTEGER,\"HRV_STR\" TEXT,\"AVERAGE\" REAL,\"MAX\" REAL,\"MIN\" REAL,\"ADDRESS\" TEXT,\"UPDATE_DATE\" INTEGER NOT NULL );");
    }

    public static void dropTable(Database db, boolean ifExists) {
        StringBuilder sb = new StringBuilder();
        sb.append("DROP TABLE ");
        sb.append(ifExists ? "IF EXISTS " : "");
        sb.append("\"TIMING_HRV_ENTITY\"");
        db.execSQL(sb.toString());
    }

    @Override // org.greenrobot.greendao.AbstractDao
    protected final void bindValues(SQLiteStatement stmt, TimingHrvEntity entity) {
        // Prepared statements are reused, so clearing keeps a skipped null field from inheriting
        // the previous entity's value.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id is left unbound so SQLite assigns the rowid on insert.
        if (id != null) {
            stmt.bindLong(1, id.longValue());
        }
        Date date = entity.getDate();
        if (date != null) {
            stmt.bindLong(2, date.getTime());
        }
        String hrvStr = entity.getHrvStr();
        if (hrvStr != null) {
            stmt.bindString(3, hrvStr);
        }
        Float average = entity.getAverage();
        if (average != null) {
            // The float is widened to double for bindDouble, so 0.1f is stored as
            // 0.10000000149011612. getFloat narrows that back to 0.1f on read, so the values
            // round-trip exactly.
            stmt.bindDouble(4, average.floatValue());
        }
        Float max = entity.getMax();
        if (max != null) {
            stmt.bindDouble(5, max.floatValue());
        }
        Float min = entity.getMin();
        if (min != null) {
            stmt.bindDouble(6, min.floatValue());
        }
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(7, address);
        }
        // updateDate must be set before an insert or update, because it is dereferenced unchecked
        // for the NOT NULL column.
        stmt.bindLong(8, entity.getUpdateDate().getTime());
    }

    @Override // org.greenrobot.greendao.AbstractDao
    protected final void bindValues(DatabaseStatement stmt, TimingHrvEntity entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id.longValue());
        }
        Date date = entity.getDate();
        if (date != null) {
            stmt.bindLong(2, date.getTime());
        }
        String hrvStr = entity.getHrvStr();
        if (hrvStr != null) {
            stmt.bindString(3, hrvStr);
        }
        Float average = entity.getAverage();
        if (average != null) {
            stmt.bindDouble(4, average.floatValue());
        }
        Float max = entity.getMax();
        if (max != null) {
            stmt.bindDouble(5, max.floatValue());
        }
        Float min = entity.getMin();
        if (min != null) {
            stmt.bindDouble(6, min.floatValue());
        }
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(7, address);
        }
        stmt.bindLong(8, entity.getUpdateDate().getTime());
    }

    @Override // org.greenrobot.greendao.AbstractDao
    public Long readKey(Cursor cursor, int offset) {
        int i = offset + 0;
        if (cursor.isNull(i)) {
            return null;
        }
        return Long.valueOf(cursor.getLong(i));
    }

    @Override // org.greenrobot.greendao.AbstractDao
    public TimingHrvEntity readEntity(Cursor cursor, int offset) {
        int i = offset + 0;
        int i2 = offset + 1;
        int i3 = offset + 2;
        int i4 = offset + 3;
        int i5 = offset + 4;
        int i6 = offset + 5;
        int i7 = offset + 6;
        return new TimingHrvEntity(cursor.isNull(i) ? null : Long.valueOf(cursor.getLong(i)), cursor.isNull(i2) ? null : new Date(cursor.getLong(i2)), cursor.isNull(i3) ? null : cursor.getString(i3), cursor.isNull(i4) ? null : Float.valueOf(cursor.getFloat(i4)), cursor.isNull(i5) ? null : Float.valueOf(cursor.getFloat(i5)), cursor.isNull(i6) ? null : Float.valueOf(cursor.getFloat(i6)), cursor.isNull(i7) ? null : cursor.getString(i7), new Date(cursor.getLong(offset + 7)));
    }

    @Override // org.greenrobot.greendao.AbstractDao
    public Long getKey(TimingHrvEntity entity) {
        // Returns null both for a null entity and for one without an id.
        if (entity != null) {
            return entity.getId();
        }
        return null;
    }

    @Override // org.greenrobot.greendao.AbstractDao
    public boolean hasKey(TimingHrvEntity entity) {
        // True once an id is present, whether set by the caller or copied back after insert.
        return entity.getId() != null;
    }

    @Override // org.greenrobot.greendao.AbstractDao
    protected final boolean isEntityUpdateable() {
        return true;
    }

    @Override // org.greenrobot.greendao.AbstractDao
    protected final Long updateKeyAfterInsert(TimingHrvEntity entity, long rowId) {
        entity.setId(rowId);
        return Long.valueOf(rowId);
    }

    @Override
    public void readEntity(Cursor cursor, TimingHrvEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDate(cursor.isNull(offset + 1) ? null : new Date(cursor.getLong(offset + 1)));
        entity.setHrvStr(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAverage(cursor.isNull(offset + 3) ? null : cursor.getFloat(offset + 3));
        entity.setMax(cursor.isNull(offset + 4) ? null : cursor.getFloat(offset + 4));
        entity.setMin(cursor.isNull(offset + 5) ? null : cursor.getFloat(offset + 5));
        entity.setAddress(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setUpdateDate(cursor.isNull(offset + 7) ? null : new Date(cursor.getLong(offset + 7)));
    }
}
