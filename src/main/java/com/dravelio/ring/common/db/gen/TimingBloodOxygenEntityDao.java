/*
 * Maps blood oxygen records between TimingBloodOxygenEntity objects and the
 * TIMING_BLOOD_OXYGEN_ENTITY SQLite table for greenDAO's AbstractDao. The same eight columns
 * appear four times, always in the same order: the Properties ordinals, the CREATE TABLE column
 * list, the 1-based bind positions in bindValues, and the offset-relative cursor indices in both
 * readEntity methods. A column that is added or moved must change in every one of them. On insert
 * AbstractDao binds the entity, and updateKeyAfterInsert copies the new row id back. On load it
 * reads the key with readKey and then the rest of the row with readEntity.
 */
package com.dravelio.ring.common.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dravelio.ring.common.db.entity.TimingBloodOxygenEntity;

import org.greenrobot.greendao.internal.DaoConfig;
import app.database.DaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import java.util.Date;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

public class TimingBloodOxygenEntityDao extends AbstractDao<TimingBloodOxygenEntity, Long> {
    public static final String TABLENAME = "TIMING_BLOOD_OXYGEN_ENTITY";

    /**
     * Column descriptors used to build queries. The first argument is the column's position, which
     * equals its cursor offset and its bind index minus one, and true marks _id as the primary
     * key.
     */
    public static class Properties {
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property Date = new Property(1, Date.class, "date", false, "DATE");
        public static final Property BloodOxygenStr = new Property(2, String.class, "bloodOxygenStr", false, "BLOOD_OXYGEN_STR");
        public static final Property Average = new Property(3, Integer.TYPE, "average", false, "AVERAGE");
        public static final Property Min = new Property(4, Integer.TYPE, "min", false, "MIN");
        public static final Property Max = new Property(5, Integer.TYPE, "max", false, "MAX");
        public static final Property Address = new Property(6, String.class, "address", false, "ADDRESS");
        public static final Property UpdateDate = new Property(7, Date.class, "updateDate", false, "UPDATE_DATE");
    }

    public TimingBloodOxygenEntityDao(DaoConfig daoConfig, DaoSession daoSession) {
        super(daoConfig, daoSession);
    }

    /**
     * ifNotExists true yields "CREATE TABLE IF NOT EXISTS ...", while false gives a plain CREATE
     * TABLE that fails when the table already exists. AVERAGE, MIN, MAX and UPDATE_DATE are NOT
     * NULL, matching the primitive int fields and the unchecked updateDate bind.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String str;
        if (ifNotExists) {
            str = "IF NOT EXISTS ";
        } else {
            str = "";
        }
        db.execSQL("CREATE TABLE " + str + "\"TIMING_BLOOD_OXYGEN_ENTITY\" (\"_id\" INTEGER PRIMARY KEY ,\"DATE\" INTEGER,\"BLOOD_OXYGEN_STR\" TEXT,\"AVERAGE\" INTEGER NOT NULL ,\"MIN\" INTEGER NOT NULL ,\"MAX\" INTEGER NOT NULL ,\"ADDRESS\" TEXT,\"UPDATE_DATE\" INTEGER NOT NULL );");
    }

    public static void dropTable(Database db, boolean ifExists) {
        StringBuilder sb = new StringBuilder();
        sb.append("DROP TABLE ");
        sb.append(ifExists ? "IF EXISTS " : "");
        sb.append("\"TIMING_BLOOD_OXYGEN_ENTITY\"");
        db.execSQL(sb.toString());
    }

    @Override // org.greenrobot.greendao.AbstractDao
    protected final void bindValues(SQLiteStatement stmt, TimingBloodOxygenEntity entity) {
        // Statements are reused across entities, so clearing first makes a skipped null field bind
        // as SQL NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id leaves the INTEGER PRIMARY KEY unbound, so SQLite assigns the rowid, which
        // updateKeyAfterInsert then stores on the entity.
        if (id != null) {
            stmt.bindLong(1, id.longValue());
        }
        Date date = entity.getDate();
        if (date != null) {
            // Dates are stored as epoch milliseconds, so a Date 1500 ms after the epoch becomes
            // the integer 1500.
            stmt.bindLong(2, date.getTime());
        }
        String bloodOxygenStr = entity.getBloodOxygenStr();
        if (bloodOxygenStr != null) {
            stmt.bindString(3, bloodOxygenStr);
        }
        stmt.bindLong(4, entity.getAverage());
        stmt.bindLong(5, entity.getMin());
        stmt.bindLong(6, entity.getMax());
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(7, address);
        }
        // updateDate must be set before an insert or update, because it is dereferenced without a
        // null check to fill the NOT NULL UPDATE_DATE column.
        stmt.bindLong(8, entity.getUpdateDate().getTime());
    }

    @Override // org.greenrobot.greendao.AbstractDao
    protected final void bindValues(DatabaseStatement stmt, TimingBloodOxygenEntity entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id.longValue());
        }
        Date date = entity.getDate();
        if (date != null) {
            stmt.bindLong(2, date.getTime());
        }
        String bloodOxygenStr = entity.getBloodOxygenStr();
        if (bloodOxygenStr != null) {
            stmt.bindString(3, bloodOxygenStr);
        }
        stmt.bindLong(4, entity.getAverage());
        stmt.bindLong(5, entity.getMin());
        stmt.bindLong(6, entity.getMax());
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
    public TimingBloodOxygenEntity readEntity(Cursor cursor, int offset) {
        int i = offset + 0;
        int i2 = offset + 1;
        int i3 = offset + 2;
        int i4 = offset + 6;
        return new TimingBloodOxygenEntity(cursor.isNull(i) ? null : Long.valueOf(cursor.getLong(i)), cursor.isNull(i2) ? null : new Date(cursor.getLong(i2)), cursor.isNull(i3) ? null : cursor.getString(i3), cursor.getInt(offset + 3), cursor.getInt(offset + 4), cursor.getInt(offset + 5), cursor.isNull(i4) ? null : cursor.getString(i4), new Date(cursor.getLong(offset + 7)));
    }

    @Override // org.greenrobot.greendao.AbstractDao
    public Long getKey(TimingBloodOxygenEntity entity) {
        if (entity != null) {
            return entity.getId();
        }
        return null;
    }

    @Override // org.greenrobot.greendao.AbstractDao
    public boolean hasKey(TimingBloodOxygenEntity entity) {
        return entity.getId() != null;
    }

    @Override // org.greenrobot.greendao.AbstractDao
    protected final boolean isEntityUpdateable() {
        return true;
    }

    @Override // org.greenrobot.greendao.AbstractDao
    protected final Long updateKeyAfterInsert(TimingBloodOxygenEntity entity, long rowId) {
        entity.setId(rowId);
        return Long.valueOf(rowId);
    }

    @Override
    public void readEntity(Cursor cursor, TimingBloodOxygenEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDate(cursor.isNull(offset + 1) ? null : new Date(cursor.getLong(offset + 1)));
        entity.setBloodOxygenStr(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAverage(cursor.getInt(offset + 3));
        entity.setMin(cursor.getInt(offset + 4));
        entity.setMax(cursor.getInt(offset + 5));
        entity.setAddress(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setUpdateDate(cursor.isNull(offset + 7) ? null : new Date(cursor.getLong(offset + 7)));
    }
}
