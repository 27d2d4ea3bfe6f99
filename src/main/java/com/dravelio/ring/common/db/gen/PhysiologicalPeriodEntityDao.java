/*
 * Maps PhysiologicalPeriodEntity objects to rows of a four-column SQLite table and back, through
 * the hooks that greenDAO's AbstractDao calls on insert, update, load and delete. Writes go
 * through bindValues, which fills a prepared statement's 1-based parameters in column order. Reads
 * go through readKey and the readEntity overloads, which pull the same columns from a cursor
 * starting at a caller-given offset. The Properties ordinals, the CREATE TABLE column order, the
 * bind indices and the cursor offsets must stay aligned, so adding or moving a column means
 * changing all four together.
 */
package com.dravelio.ring.common.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dravelio.ring.common.db.entity.PhysiologicalPeriodEntity;

import app.database.DaoSession;

import java.util.Date;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "PHYSIOLOGICAL_PERIOD_ENTITY".
 */
public class PhysiologicalPeriodEntityDao extends AbstractDao<PhysiologicalPeriodEntity, Long> {

    /**
     * Must match the table name written into the SQL of createTable and dropTable, because those
     * statements spell it out as a literal instead of reading this field.
     */
    public static final String TABLENAME = "PHYSIOLOGICAL_PERIOD_ENTITY";

    /**
     * Properties of entity PhysiologicalPeriodEntity.
     */
    public static class Properties {
        /**
         * Each ordinal equals the column's position, and ordinal 0 with the true flag marks the
         * primary key. For example, LastMenstrualDate (ordinal 3) is bound to parameter 4 and read
         * from cursor column offset + 3.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property PhysiologicalPeriod = new Property(1, Integer.class, "physiologicalPeriod", false, "PHYSIOLOGICAL_PERIOD");
        public final static Property MenstrualPeriod = new Property(2, Integer.class, "menstrualPeriod", false, "MENSTRUAL_PERIOD");
        /**
         * Declared as Date, but the column is INTEGER and holds the value of Date.getTime() in
         * milliseconds.
         */
        public final static Property LastMenstrualDate = new Property(3, Date.class, "lastMenstrualDate", false, "LAST_MENSTRUAL_DATE");
    }


    public PhysiologicalPeriodEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement does nothing if the table already exists, so it can
        // run on every open; with false, it fails against an existing table.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"PHYSIOLOGICAL_PERIOD_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"PHYSIOLOGICAL_PERIOD\" INTEGER," + // 1: physiologicalPeriod
                "\"MENSTRUAL_PERIOD\" INTEGER," + // 2: menstrualPeriod
                "\"LAST_MENSTRUAL_DATE\" INTEGER);"); // 3: lastMenstrualDate
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a table that is not there is harmless; with false, it
        // raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PHYSIOLOGICAL_PERIOD_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PhysiologicalPeriodEntity entity) {
        // A statement keeps its bound values until cleared, and the same statement can be used for
        // several entities. Without this call, a null field here would keep the previous entity's
        // value instead of being written as NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves parameter 1 as NULL, and SQLite then assigns a fresh rowid to the
        // INTEGER PRIMARY KEY column; updateKeyAfterInsert copies that rowid back into the entity.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Integer physiologicalPeriod = entity.getPhysiologicalPeriod();
        if (physiologicalPeriod != null) {
            stmt.bindLong(2, physiologicalPeriod);
        }

        Integer menstrualPeriod = entity.getMenstrualPeriod();
        if (menstrualPeriod != null) {
            stmt.bindLong(3, menstrualPeriod);
        }

        Date lastMenstrualDate = entity.getLastMenstrualDate();
        if (lastMenstrualDate != null) {
            // The date is stored as milliseconds since the epoch: a Date built from 10000 ms is
            // written as 10000, and readEntity rebuilds it as an equal Date.
            stmt.bindLong(4, lastMenstrualDate.getTime());
        }
    }

    /**
     * Does the same work as the DatabaseStatement overload, for a raw Android SQLiteStatement;
     * both overloads must keep identical indices and null handling.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, PhysiologicalPeriodEntity entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Integer physiologicalPeriod = entity.getPhysiologicalPeriod();
        if (physiologicalPeriod != null) {
            stmt.bindLong(2, physiologicalPeriod);
        }

        Integer menstrualPeriod = entity.getMenstrualPeriod();
        if (menstrualPeriod != null) {
            stmt.bindLong(3, menstrualPeriod);
        }

        Date lastMenstrualDate = entity.getLastMenstrualDate();
        if (lastMenstrualDate != null) {
            stmt.bindLong(4, lastMenstrualDate.getTime());
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset lets the key be read when the entity's columns do not start at column 0; with
        // offset 5, the id comes from column 5.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public PhysiologicalPeriodEntity readEntity(Cursor cursor, int offset) {
        // Every column is checked with isNull first, so SQL NULL becomes Java null instead of 0;
        // with offset 2, menstrualPeriod is read from column 4.
        PhysiologicalPeriodEntity entity = new PhysiologicalPeriodEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // physiologicalPeriod
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // menstrualPeriod
            cursor.isNull(offset + 3) ? null : new Date(cursor.getLong(offset + 3)) // lastMenstrualDate
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, PhysiologicalPeriodEntity entity, int offset) {
        // Overwrites every field of an existing instance from the current row, so any unsaved
        // change on that object is lost.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPhysiologicalPeriod(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setMenstrualPeriod(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setLastMenstrualDate(cursor.isNull(offset + 3) ? null : new Date(cursor.getLong(offset + 3)));
    }

    @Override
    protected final Long updateKeyAfterInsert(PhysiologicalPeriodEntity entity, long rowId) {
        // Receives the rowid SQLite assigned during the insert, so the caller's object carries its
        // new key without being reloaded.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(PhysiologicalPeriodEntity entity) {
        // A null entity gives a null key instead of an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PhysiologicalPeriodEntity entity) {
        // Unlike getKey, this dereferences entity directly, so it must only be given a non-null
        // entity.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True lets the DAO write keys and refreshed column values into existing instances through
        // the entity's setters.
        return true;
    }

}
