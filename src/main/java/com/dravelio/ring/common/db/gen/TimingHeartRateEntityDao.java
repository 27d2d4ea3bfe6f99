/*
 * Maps timed heart rate records between TimingHeartRateEntity objects and the
 * TIMING_HEART_RATE_ENTITY table for greenDAO's AbstractDao. Thirteen columns are described four
 * times in the same order: the Properties ordinals, the CREATE TABLE list, the 1-based bind
 * positions, and the offset-relative cursor indices. Any change must be mirrored in each. Apart
 * from _id, only UPDATE_DATE is required; the heart rate string, the min, max and average values,
 * the five count columns and ADDRESS are nullable and round-trip as SQL NULL. Inserts bind the
 * entity and receive the new rowid through updateKeyAfterInsert, and loads read the key and then
 * the fields.
 */
package com.dravelio.ring.common.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dravelio.ring.common.db.entity.TimingHeartRateEntity;

import org.greenrobot.greendao.internal.DaoConfig;
import app.database.DaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import java.util.Date;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

public class TimingHeartRateEntityDao extends AbstractDao<TimingHeartRateEntity, Long> {
    public static final String TABLENAME = "TIMING_HEART_RATE_ENTITY";

    /**
     * Query descriptors whose ordinal equals the column's cursor offset and its bind index minus
     * one. For example, MaxCount is ordinal 10, bound at 11 and read at offset + 10.
     */
    public static class Properties {
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property Date = new Property(1, Date.class, "date", false, "DATE");
        public static final Property HeartRate = new Property(2, String.class, "heartRate", false, "HEART_RATE");
        public static final Property MinHeartRate = new Property(3, Integer.class, "minHeartRate", false, "MIN_HEART_RATE");
        public static final Property MaxHeartRate = new Property(4, Integer.class, "maxHeartRate", false, "MAX_HEART_RATE");
        public static final Property Average = new Property(5, Integer.class, "average", false, "AVERAGE");
        public static final Property LightCount = new Property(6, Integer.class, "lightCount", false, "LIGHT_COUNT");
        public static final Property WeightCount = new Property(7, Integer.class, "weightCount", false, "WEIGHT_COUNT");
        public static final Property AerobicCount = new Property(8, Integer.class, "aerobicCount", false, "AEROBIC_COUNT");
        public static final Property AnaerobicCount = new Property(9, Integer.class, "anaerobicCount", false, "ANAEROBIC_COUNT");
        public static final Property MaxCount = new Property(10, Integer.class, "maxCount", false, "MAX_COUNT");
        public static final Property Address = new Property(11, String.class, "address", false, "ADDRESS");
        public static final Property UpdateDate = new Property(12, Date.class, "updateDate", false, "UPDATE_DATE");
    }

    public TimingHeartRateEntityDao(DaoConfig daoConfig, DaoSession daoSession) {
        super(daoConfig, daoSession);
    }

    /**
     * ifNotExists adds "IF NOT EXISTS " so the call does nothing on an existing table, while
     * without it the CREATE fails if the table exists. Only UPDATE_DATE carries NOT NULL, so every
     * Integer column may hold NULL.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String str;
        if (ifNotExists) {
            str = "IF NOT EXISTS ";
        } else {
            str = "";
        }
        db.execSQL("CREATE TABLE " + str + "\"TIMING_HEART_RATE_ENTITY\" (\"_id\" INTEGER PRIMARY KEY ,\"DATE\" INTEGER,\"HEART_RATE\" TEXT,\"MIN_HEART_RATE\" INTEGER,\"MAX_HEART_RATE\" INTEGER,\"AVERAGE\" INTEGER,\"LIGHT_COUNT\" INTEGER,\"WEIGHT_COUNT\" INTEGER,\"AEROBIC_COUNT\" INTEGER,\"ANAEROBIC_COUNT\" INTEGER,\"MAX_COUNT\" INTEGER,\"ADDRESS\" TEXT,\"UPDATE_DATE\" INTEGER NOT NULL );");
    }

    /**
     * With ifExists false, dropping a missing table raises an SQL error; with true, the drop does
     * nothing when the table is absent.
     */
    public static void dropTable(Database db, boolean ifExists) {
        StringBuilder sb = new StringBuilder();
        sb.append("DROP TABLE ");
        sb.append(ifExists ? "IF EXISTS " : "");
        sb.append("\"TIMING_HEART_RATE_ENTITY\"");
        db.execSQL(sb.toString());
    }

    @Override // org.greenrobot.greendao.AbstractDao
    protected final void bindValues(SQLiteStatement stmt, TimingHeartRateEntity entity) {
        // Clearing matters because statements are reused. Any of the twelve nullable fields that
        // is null is skipped below and must end up as SQL NULL, not as the value bound for the
        // previous entity.
        stmt.clearBindings();
        Long id = entity.getId();
        // Leaving _id unbound when it is null lets SQLite pick the rowid on insert.
        if (id != null) {
            stmt.bindLong(1, id.longValue());
        }
        Date date = entity.getDate();
        if (date != null) {
            // The date is stored as epoch milliseconds via getTime.
            stmt.bindLong(2, date.getTime());
        }
        String heartRate = entity.getHeartRate();
        if (heartRate != null) {
            stmt.bindString(3, heartRate);
        }
        Integer minHeartRate = entity.getMinHeartRate();
        if (minHeartRate != null) {
            // Each Integer is widened to long for binding. A null Integer is skipped and stays
            // NULL, so "no value" is kept apart from 0.
            stmt.bindLong(4, minHeartRate.intValue());
        }
        Integer maxHeartRate = entity.getMaxHeartRate();
        if (maxHeartRate != null) {
            stmt.bindLong(5, maxHeartRate.intValue());
        }
        Integer average = entity.getAverage();
        if (average != null) {
            stmt.bindLong(6, average.intValue());
        }
        Integer lightCount = entity.getLightCount();
        if (lightCount != null) {
            stmt.bindLong(7, lightCount.intValue());
        }
        Integer weightCount = entity.getWeightCount();
        if (weightCount != null) {
            stmt.bindLong(8, weightCount.intValue());
        }
        Integer aerobicCount = entity.getAerobicCount();
        if (aerobicCount != null) {
            stmt.bindLong(9, aerobicCount.intValue());
        }
        Integer anaerobicCount = entity.getAnaerobicCount();
        if (anaerobicCount != null) {
            stmt.bindLong(10, anaerobicCount.intValue());
        }
        Integer maxCount = entity.getMaxCount();
        if (maxCount != null) {
            stmt.bindLong(11, maxCount.intValue());
        }
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(12, address);
        }
        // updateDate must be non-null before an insert or update, because it is read without a
        // check to fill the NOT NULL column.
        stmt.bindLong(13, entity.getUpdateDate().getTime());
    }

    @Override // org.greenrobot.greendao.AbstractDao
    protected final void bindValues(DatabaseStatement stmt, TimingHeartRateEntity entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id.longValue());
        }
        Date date = entity.getDate();
        if (date != null) {
            stmt.bindLong(2, date.getTime());
        }
        String heartRate = entity.getHeartRate();
        if (heartRate != null) {
            stmt.bindString(3, heartRate);
        }
        Integer minHeartRate = entity.getMinHeartRate();
        if (minHeartRate != null) {
            stmt.bindLong(4, minHeartRate.intValue());
        }
        Integer maxHeartRate = entity.getMaxHeartRate();
        if (maxHeartRate != null) {
            stmt.bindLong(5, maxHeartRate.intValue());
        }
        Integer average = entity.getAverage();
        if (average != null) {
            stmt.bindLong(6, average.intValue());
        }
        Integer lightCount = entity.getLightCount();
        if (lightCount != null) {
            stmt.bindLong(7, lightCount.intValue());
        }
        Integer weightCount = entity.getWeightCount();
        if (weightCount != null) {
            stmt.bindLong(8, weightCount.intValue());
        }
        Integer aerobicCount = entity.getAerobicCount();
        if (aerobicCount != null) {
            stmt.bindLong(9, aerobicCount.intValue());
        }
        Integer anaerobicCount = entity.getAnaerobicCount();
        if (anaerobicCount != null) {
            stmt.bindLong(10, anaerobicCount.intValue());
        }
        Integer maxCount = entity.getMaxCount();
        if (maxCount != null) {
            stmt.bindLong(11, maxCount.intValue());
        }
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(12, address);
        }
        stmt.bindLong(13, entity.getUpdateDate().getTime());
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
    public TimingHeartRateEntity readEntity(Cursor cursor, int offset) {
        int i = offset + 0;
        int i2 = offset + 1;
        int i3 = offset + 2;
        int i4 = offset + 3;
        int i5 = offset + 4;
        int i6 = offset + 5;
        int i7 = offset + 6;
        int i8 = offset + 7;
        int i9 = offset + 8;
        int i10 = offset + 9;
        int i11 = offset + 10;
        int i12 = offset + 11;
        // The constructor arguments are positional, so their order must follow the column order
        // exactly. Swapping two Integer columns would still compile but would mix up their values.
        return new TimingHeartRateEntity(cursor.isNull(i) ? null : Long.valueOf(cursor.getLong(i)), cursor.isNull(i2) ? null : new Date(cursor.getLong(i2)), cursor.isNull(i3) ? null : cursor.getString(i3), cursor.isNull(i4) ? null : Integer.valueOf(cursor.getInt(i4)), cursor.isNull(i5) ? null : Integer.valueOf(cursor.getInt(i5)), cursor.isNull(i6) ? null : Integer.valueOf(cursor.getInt(i6)), cursor.isNull(i7) ? null : Integer.valueOf(cursor.getInt(i7)), cursor.isNull(i8) ? null : Integer.valueOf(cursor.getInt(i8)), cursor.isNull(i9) ? null : Integer.valueOf(cursor.getInt(i9)), cursor.isNull(i10) ? null : Integer.valueOf(cursor.getInt(i10)), cursor.isNull(i11) ? null : Integer.valueOf(cursor.getInt(i11)), cursor.isNull(i12) ? null : cursor.getString(i12), new Date(cursor.getLong(offset + 12)));
    }

    @Override // org.greenrobot.greendao.AbstractDao
    public Long getKey(TimingHeartRateEntity entity) {
        if (entity != null) {
            return entity.getId();
        }
        return null;
    }

    @Override // org.greenrobot.greendao.AbstractDao
    public boolean hasKey(TimingHeartRateEntity entity) {
        return entity.getId() != null;
    }

    @Override // org.greenrobot.greendao.AbstractDao
    protected final boolean isEntityUpdateable() {
        return true;
    }

    @Override // org.greenrobot.greendao.AbstractDao
    protected final Long updateKeyAfterInsert(TimingHeartRateEntity entity, long rowId) {
        entity.setId(rowId);
        return Long.valueOf(rowId);
    }

    @Override
    public void readEntity(Cursor cursor, TimingHeartRateEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDate(cursor.isNull(offset + 1) ? null : new Date(cursor.getLong(offset + 1)));
        entity.setHeartRate(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        // The null check runs before getInt, so a NULL column stays null in the Integer setter
        // instead of being read as a number.
        entity.setMinHeartRate(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setMaxHeartRate(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setAverage(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setLightCount(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setWeightCount(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setAerobicCount(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setAnaerobicCount(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setMaxCount(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setAddress(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setUpdateDate(cursor.isNull(offset + 12) ? null : new Date(cursor.getLong(offset + 12)));
    }
}
