/*
 * Persists PhysiologicalRemindEntity objects in a seven-column SQLite table through the hooks
 * greenDAO's AbstractDao calls on insert, update, load and delete: four nullable Boolean flags,
 * then an hour and a minute. bindValues turns each object into statement parameters 1 to 7 and
 * stores each flag as 1 or 0 in an INTEGER column. The readEntity overloads rebuild objects from a
 * cursor at a given offset and turn those integers back into booleans. Each nullable field
 * round-trips through SQL NULL, so an unset flag stays null and does not become false. Property
 * ordinals, CREATE TABLE order, bind indices and cursor offsets must stay in step.
 */
package com.dravelio.ring.common.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dravelio.ring.common.db.entity.PhysiologicalRemindEntity;

import app.database.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "PHYSIOLOGICAL_REMIND_ENTITY".
 */
public class PhysiologicalRemindEntityDao extends AbstractDao<PhysiologicalRemindEntity, Long> {

    /**
     * Must match the quoted table name hard-coded in createTable and dropTable.
     */
    public static final String TABLENAME = "PHYSIOLOGICAL_REMIND_ENTITY";

    /**
     * Properties of entity PhysiologicalRemindEntity.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * The Java type is Boolean, but the column is INTEGER; bindValues writes true as 1 and
         * false as 0.
         */
        public final static Property Menstrual = new Property(1, Boolean.class, "menstrual", false, "MENSTRUAL");
        public final static Property Ovulation = new Property(2, Boolean.class, "ovulation", false, "OVULATION");
        public final static Property OvulationDay = new Property(3, Boolean.class, "ovulationDay", false, "OVULATION_DAY");
        public final static Property OvulationEnd = new Property(4, Boolean.class, "ovulationEnd", false, "OVULATION_END");
        /**
         * Hour and minute are plain integers with no range check in this class; whatever value the
         * entity holds, for example 25, is stored unchanged.
         */
        public final static Property Hour = new Property(5, Integer.class, "hour", false, "HOUR");
        public final static Property Minute = new Property(6, Integer.class, "minute", false, "MINUTE");
    }


    public PhysiologicalRemindEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Apart from _id, no column has NOT NULL, so each of the six value columns may be NULL;
        // this matches the null checks in bindValues and readEntity.
        db.execSQL("CREATE TABLE " + constraint + "\"PHYSIOLOGICAL_REMIND_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"MENSTRUAL\" INTEGER," + // 1: menstrual
                "\"OVULATION\" INTEGER," + // 2: ovulation
                "\"OVULATION_DAY\" INTEGER," + // 3: ovulationDay
                "\"OVULATION_END\" INTEGER," + // 4: ovulationEnd
                "\"HOUR\" INTEGER," + // 5: hour
                "\"MINUTE\" INTEGER);"); // 6: minute
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, the statement errors when the table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PHYSIOLOGICAL_REMIND_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PhysiologicalRemindEntity entity) {
        // Clears values bound for an earlier entity; without it, a null flag would keep the
        // previous row's 1 or 0 instead of becoming NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // Leaving the id unbound makes it NULL, so SQLite picks a new rowid, which
            // updateKeyAfterInsert then stores on the entity.
            stmt.bindLong(1, id);
        }

        Boolean menstrual = entity.getMenstrual();
        if (menstrual != null) {
            // A true flag binds 1 and a false flag binds 0; a null flag is not bound and stays
            // NULL, so "unset" stays distinct from false.
            stmt.bindLong(2, menstrual ? 1L : 0L);
        }

        Boolean ovulation = entity.getOvulation();
        if (ovulation != null) {
            stmt.bindLong(3, ovulation ? 1L : 0L);
        }

        Boolean ovulationDay = entity.getOvulationDay();
        if (ovulationDay != null) {
            stmt.bindLong(4, ovulationDay ? 1L : 0L);
        }

        Boolean ovulationEnd = entity.getOvulationEnd();
        if (ovulationEnd != null) {
            stmt.bindLong(5, ovulationEnd ? 1L : 0L);
        }

        Integer hour = entity.getHour();
        if (hour != null) {
            // The Integer is unboxed and widened to long for bindLong; a null hour is skipped and
            // stored as NULL.
            stmt.bindLong(6, hour);
        }

        Integer minute = entity.getMinute();
        if (minute != null) {
            stmt.bindLong(7, minute);
        }
    }

    /**
     * Same seven bindings as the DatabaseStatement overload, for a raw Android SQLiteStatement;
     * the two overloads must change together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, PhysiologicalRemindEntity entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Boolean menstrual = entity.getMenstrual();
        if (menstrual != null) {
            stmt.bindLong(2, menstrual ? 1L : 0L);
        }

        Boolean ovulation = entity.getOvulation();
        if (ovulation != null) {
            stmt.bindLong(3, ovulation ? 1L : 0L);
        }

        Boolean ovulationDay = entity.getOvulationDay();
        if (ovulationDay != null) {
            stmt.bindLong(4, ovulationDay ? 1L : 0L);
        }

        Boolean ovulationEnd = entity.getOvulationEnd();
        if (ovulationEnd != null) {
            stmt.bindLong(5, ovulationEnd ? 1L : 0L);
        }

        Integer hour = entity.getHour();
        if (hour != null) {
            stmt.bindLong(6, hour);
        }

        Integer minute = entity.getMinute();
        if (minute != null) {
            stmt.bindLong(7, minute);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the id from column offset, so the key can be taken from a cursor whose columns for
        // this entity start after other columns.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public PhysiologicalRemindEntity readEntity(Cursor cursor, int offset) {
        // Flags are read with getShort and compared with 0, so any non-zero stored value, such as
        // 1 or 2, reads back as true, and only 0 reads as false.
        PhysiologicalRemindEntity entity = new PhysiologicalRemindEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getShort(offset + 1) != 0, // menstrual
            cursor.isNull(offset + 2) ? null : cursor.getShort(offset + 2) != 0, // ovulation
            cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3) != 0, // ovulationDay
            cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0, // ovulationEnd
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // hour
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6) // minute
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, PhysiologicalRemindEntity entity, int offset) {
        // Refreshes an existing instance from the row at the given offset and replaces all seven
        // fields, including ones that were set on the object but never saved.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMenstrual(cursor.isNull(offset + 1) ? null : cursor.getShort(offset + 1) != 0);
        entity.setOvulation(cursor.isNull(offset + 2) ? null : cursor.getShort(offset + 2) != 0);
        entity.setOvulationDay(cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3) != 0);
        entity.setOvulationEnd(cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0);
        entity.setHour(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setMinute(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
    }

    @Override
    protected final Long updateKeyAfterInsert(PhysiologicalRemindEntity entity, long rowId) {
        // Gives the entity the rowid from the insert just performed, so later updates and deletes
        // find the same row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(PhysiologicalRemindEntity entity) {
        // A null entity gives a null key instead of throwing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PhysiologicalRemindEntity entity) {
        // Calls getId on the argument without a null check, so only non-null entities may be
        // passed.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows key write-back and in-place refresh through the setters used
        // above.
        return true;
    }

}
