/*
 * Maps StressEntity objects to the four-column STRESS_ENTITY table for greenDAO's AbstractDao.
 * bindValues writes id, date, stress and rawTime as statement parameters 1 to 4, and the
 * readEntity methods read them back from cursor positions offset to offset + 3. The key is an
 * Integer held in the ID column, declared INTEGER PRIMARY KEY, so SQLite uses it as the row id.
 * The date is stored as epoch milliseconds and, unlike rawTime, may be NULL.
 */
package com.dravelio.ring.common.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dravelio.ring.common.db.entity.StressEntity;

import app.database.DaoSession;

import java.util.Date;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "STRESS_ENTITY".
*/
public class StressEntityDao extends AbstractDao<StressEntity, Integer> {

    public static final String TABLENAME = "STRESS_ENTITY";

    /**
     * Properties of entity StressEntity.
     */
    public static class Properties {
        /**
         * Id maps to the column "ID" rather than "_id", and its key type is Integer, so ids are
         * widened to long when bound and read back with getInt.
         */
        public final static Property Id = new Property(0, Integer.class, "id", true, "ID");
        public final static Property Date = new Property(1, Date.class, "date", false, "DATE");
        public final static Property Stress = new Property(2, Integer.class, "stress", false, "STRESS");
        public final static Property RawTime = new Property(3, long.class, "rawTime", false, "RAW_TIME");
    }


    public StressEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only RAW_TIME is NOT NULL; DATE and STRESS accept NULL, matching the null checks in
        // bindValues and readEntity.
        db.execSQL("CREATE TABLE " + constraint + "\"STRESS_ENTITY\" (" +
                "\"ID\" INTEGER PRIMARY KEY ," + // 0: id
                "\"DATE\" INTEGER," + // 1: date
                "\"STRESS\" INTEGER," + // 2: stress
                "\"RAW_TIME\" INTEGER NOT NULL );"); // 3: rawTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"STRESS_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, StressEntity entity) {
        // Reset so that a null id, date or stress leaves its parameter NULL instead of the value
        // bound for the previous entity.
        stmt.clearBindings();
 
        Integer id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // The date is written as getTime() milliseconds, e.g. new Date(60000) is stored as 60000
        // and read back as the same instant.
        Date date = entity.getDate();
        if (date != null) {
            stmt.bindLong(2, date.getTime());
        }
 
        Integer stress = entity.getStress();
        if (stress != null) {
            stmt.bindLong(3, stress);
        }
        stmt.bindLong(4, entity.getRawTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, StressEntity entity) {
        // Mirrors the DatabaseStatement overload for Android's SQLiteStatement; both need the same
        // parameter order.
        stmt.clearBindings();
 
        Integer id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Date date = entity.getDate();
        if (date != null) {
            stmt.bindLong(2, date.getTime());
        }
 
        Integer stress = entity.getStress();
        if (stress != null) {
            stmt.bindLong(3, stress);
        }
        stmt.bindLong(4, entity.getRawTime());
    }

    @Override
    public Integer readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0);
    }    

    @Override
    public StressEntity readEntity(Cursor cursor, int offset) {
        // All columns shift together with the offset, e.g. offset 4 reads id from column 4 and
        // rawTime from column 7.
        StressEntity entity = new StressEntity(
            cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0), // id
            cursor.isNull(offset + 1) ? null : new java.util.Date(cursor.getLong(offset + 1)), // date
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // stress
            cursor.getLong(offset + 3) // rawTime
        );
        return entity;
    }
    
    /** The key is not taken from the row id; the entity's own id is returned. */
    @Override
    protected final Integer updateKeyAfterInsert(StressEntity entity, long rowId) {
        // The key after insert is therefore whatever id the entity already carried; an entity
        // inserted with a null id still reports null here.
        return entity.getId();
    }
    
    @Override
    public Integer getKey(StressEntity entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(StressEntity entity) {
        // Needs a non-null entity; false means the id is null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    @Override
    public void readEntity(Cursor cursor, StressEntity entity, int offset) {
        // Replaces every field from the same positions the constructor-based readEntity uses,
        // including setting id to null when that column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0));
        entity.setDate(cursor.isNull(offset + 1) ? null : new Date(cursor.getLong(offset + 1)));
        entity.setStress(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setRawTime(cursor.getLong(offset + 3));
    }
}
