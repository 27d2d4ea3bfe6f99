/*
 * Maps TemperatureEntity objects to the three-column TEMPERATURE_ENTITY table for greenDAO's
 * AbstractDao. bindValues writes id, date and skinTemp as statement parameters 1 to 3, and the
 * readEntity methods read them at cursor positions offset to offset + 2. The Long id lives in
 * "_id", an INTEGER PRIMARY KEY, and after an insert updateKeyAfterInsert copies the SQLite row id
 * into the entity. Only skinTemp is required; id and date may be NULL.
 */
package com.dravelio.ring.common.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dravelio.ring.common.db.entity.TemperatureEntity;

import app.database.DaoSession;

import java.util.Date;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "TEMPERATURE_ENTITY".
*/
public class TemperatureEntityDao extends AbstractDao<TemperatureEntity, Long> {

    public static final String TABLENAME = "TEMPERATURE_ENTITY";

    /**
     * Properties of entity TemperatureEntity.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Date = new Property(1, Date.class, "date", false, "DATE");
        /**
         * SkinTemp is a primitive float in a REAL NOT NULL column, so it is always bound and read
         * without an isNull check.
         */
        public final static Property SkinTemp = new Property(2, float.class, "skinTemp", false, "SKIN_TEMP");
    }


    public TemperatureEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must match the Property ordinals, the bind indexes and the cursor
        // positions used below.
        db.execSQL("CREATE TABLE " + constraint + "\"TEMPERATURE_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"DATE\" INTEGER," + // 1: date
                "\"SKIN_TEMP\" REAL NOT NULL );"); // 2: skinTemp
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TEMPERATURE_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TemperatureEntity entity) {
        // Clearing first leaves a null id or date as NULL rather than a value bound for an earlier
        // entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Date date = entity.getDate();
        if (date != null) {
            stmt.bindLong(2, date.getTime());
        }
        // The float is widened to double for binding and narrowed back by getFloat on read, e.g.
        // 36.5f is stored and read back as 36.5f.
        stmt.bindDouble(3, entity.getSkinTemp());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TemperatureEntity entity) {
        // Mirrors the DatabaseStatement overload for Android's SQLiteStatement, with the same
        // indexes and null handling.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Date date = entity.getDate();
        if (date != null) {
            stmt.bindLong(2, date.getTime());
        }
        stmt.bindDouble(3, entity.getSkinTemp());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public TemperatureEntity readEntity(Cursor cursor, int offset) {
        // A NULL date column becomes a null Date; otherwise the stored milliseconds are wrapped in
        // a new Date.
        TemperatureEntity entity = new TemperatureEntity(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : new java.util.Date(cursor.getLong(offset + 1)), // date
            cursor.getFloat(offset + 2) // skinTemp
        );
        return entity;
    }
    
    @Override
    protected final Long updateKeyAfterInsert(TemperatureEntity entity, long rowId) {
        // A null id at insert is replaced by the row id SQLite chose, e.g. the first row in an
        // empty table receives 1.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(TemperatureEntity entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TemperatureEntity entity) {
        // Needs a non-null entity, unlike getKey.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    @Override
    public void readEntity(Cursor cursor, TemperatureEntity entity, int offset) {
        // Refreshes an existing entity in place from the same column positions the
        // constructor-based readEntity reads.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDate(cursor.isNull(offset + 1) ? null : new Date(cursor.getLong(offset + 1)));
        entity.setSkinTemp(cursor.getFloat(offset + 2));
    }
}
