/*
 * Maps SleepChronotypeEntity objects to the SLEEP_CHRONOTYPE_ENTITY SQLite table for greenDAO: an
 * id, an integer chronotype, a confidence flag, an integer bedtime and a save date, each of which
 * may be null. Property ordinals give each column's zero-based cursor position and, plus one, its
 * bind position, matching the order in createTable. bindValues writes an entity into a statement,
 * turning the Boolean into 1 or 0 and the date into epoch milliseconds. The readEntity methods
 * reverse those conversions, and readKey, getKey and updateKeyAfterInsert let the base DAO track
 * each row by its _id.
 */
package com.dravelio.ring.common.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dravelio.ring.common.db.entity.SleepChronotypeEntity;

import app.database.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

public class SleepChronotypeEntityDao extends AbstractDao<SleepChronotypeEntity, Long> {

    public static final String TABLENAME = "SLEEP_CHRONOTYPE_ENTITY";

    /**
     * Properties of entity SleepChronotypeEntity.
     */
    public static class Properties {
        /**
         * The constant names differ from the entity property names given as the third argument;
         * queries built from these constants use the column name in the last argument.
         */
        public final static Property sleepChronotypeId = new Property(0, Long.class, "id", true, "_id");
        public final static Property sleepChronotypeType = new Property(1, Integer.class, "sleepChronotype", false, "SLEEP_CHRONOTYPE");
        public final static Property highConfidence = new Property(2, Boolean.class, "highConfidence", false, "HIGH_CONFIDENCE");
        public final static Property bedtime = new Property(3, Integer.class, "bedtime", false, "BEDTIME");
        public final static Property saveDate = new Property(4, java.util.Date.class, "saveDate", false, "SAVE_DATE");
    }


    public SleepChronotypeEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The schema gives the flag no boolean type, so HIGH_CONFIDENCE is an INTEGER holding 1 or
        // 0, and SAVE_DATE holds epoch milliseconds. Column order must match the Property
        // ordinals.
        db.execSQL("CREATE TABLE " + constraint + "\"SLEEP_CHRONOTYPE_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"SLEEP_CHRONOTYPE\" INTEGER," + // 1: sleepChronotype
                "\"HIGH_CONFIDENCE\" INTEGER," + // 2: highConfidence
                "\"BEDTIME\" INTEGER," + // 3: bedtime
                "\"SAVE_DATE\" INTEGER);"); // 4: saveDate
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SLEEP_CHRONOTYPE_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SleepChronotypeEntity entity) {
        // The statement is reused, so clearing makes each null field below bind as SQL NULL
        // instead of the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id stays unbound, letting SQLite assign the rowid that updateKeyAfterInsert
            // writes back.
            stmt.bindLong(1, id);
        }
 
        Integer sleepChronotype = entity.getSleepChronotype();
        if (sleepChronotype != null) {
            stmt.bindLong(2, sleepChronotype);
        }
 
        Boolean highConfidence = entity.getHighConfidence();
        if (highConfidence != null) {
            // True is stored as 1 and false as 0, while a null flag stays unbound and becomes
            // NULL, so the column keeps three states.
            stmt.bindLong(3, highConfidence ? 1L: 0L);
        }
 
        Integer bedtime = entity.getBedtime();
        if (bedtime != null) {
            stmt.bindLong(4, bedtime);
        }
 
        java.util.Date saveDate = entity.getSaveDate();
        if (saveDate != null) {
            // e.g. a save date 2000 ms after the epoch is stored as 2000 and read back as new
            // Date(2000).
            stmt.bindLong(5, saveDate.getTime());
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SleepChronotypeEntity entity) {
        // Mirrors the DatabaseStatement overload for Android's statement type; positions and
        // conversions must stay identical in both.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer sleepChronotype = entity.getSleepChronotype();
        if (sleepChronotype != null) {
            stmt.bindLong(2, sleepChronotype);
        }
 
        Boolean highConfidence = entity.getHighConfidence();
        if (highConfidence != null) {
            stmt.bindLong(3, highConfidence ? 1L: 0L);
        }
 
        Integer bedtime = entity.getBedtime();
        if (bedtime != null) {
            stmt.bindLong(4, bedtime);
        }
 
        java.util.Date saveDate = entity.getSaveDate();
        if (saveDate != null) {
            stmt.bindLong(5, saveDate.getTime());
        }
    }

    @Override
    public SleepChronotypeEntity readEntity(Cursor cursor, int offset) {
        // Builds a new entity from five consecutive columns starting at offset, so the columns can
        // also be read when they follow others in a joined cursor.
        SleepChronotypeEntity entity = new SleepChronotypeEntity(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // sleepChronotype
            cursor.isNull(offset + 2) ? null : cursor.getShort(offset + 2) != 0, // highConfidence
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // bedtime
            cursor.isNull(offset + 4) ? null : new java.util.Date(cursor.getLong(offset + 4)) // saveDate
        );
        return entity;
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Looks only at the _id column at offset and returns null when it is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    protected final Long updateKeyAfterInsert(SleepChronotypeEntity entity, long rowId) {
        // Copies the rowid SQLite assigned into the entity so later updates and deletes by key
        // find this row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(SleepChronotypeEntity entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SleepChronotypeEntity entity) {
        // Requires a non-null entity, whereas getKey returns null for a null entity; false means
        // no id has been assigned yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells the base DAO that rows of this type may be changed in place after
        // they are inserted.
        return true;
    }

    @Override
    public void readEntity(Cursor cursor, SleepChronotypeEntity entity, int offset) {
        // Refills an existing entity with the same offsets and conversions as the
        // constructor-based readEntity, so the two readers must change together.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSleepChronotype(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setHighConfidence(cursor.isNull(offset + 2) ? null : cursor.getShort(offset + 2) != 0);
        entity.setBedtime(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setSaveDate(cursor.isNull(offset + 4) ? null : new java.util.Date(cursor.getLong(offset + 4)));
    }
}
