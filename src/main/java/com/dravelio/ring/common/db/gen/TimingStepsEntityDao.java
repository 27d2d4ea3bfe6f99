/*
 * Stores TimingStepsEntity objects in a five-column SQLite table through the hooks greenDAO's
 * AbstractDao calls. bindValues writes an object's fields to statement parameters 1 to 5, and
 * readKey and the readEntity overloads rebuild objects from a cursor at a given column offset.
 * Both Date fields are kept as epoch-millisecond integers, and the steps and address values are
 * kept as text. updateDate differs from the other fields: its column is NOT NULL, and both the
 * bind path and the read path treat it as always present.
 */
package com.dravelio.ring.common.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dravelio.ring.common.db.entity.TimingStepsEntity;

import app.database.DaoSession;

import java.util.Date;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "TIMING_STEPS_ENTITY".
 */
public class TimingStepsEntityDao extends AbstractDao<TimingStepsEntity, Long> {

    /**
     * Must equal the quoted table name used literally in createTable and dropTable.
     */
    public static final String TABLENAME = "TIMING_STEPS_ENTITY";

    /**
     * Properties of entity TimingStepsEntity.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Date = new Property(1, Date.class, "date", false, "DATE");
        /**
         * Steps are held as a single TEXT value; this class stores and returns the string exactly
         * as given and does not parse it.
         */
        public final static Property Steps = new Property(2, String.class, "steps", false, "STEPS");
        public final static Property Address = new Property(3, String.class, "address", false, "ADDRESS");
        public final static Property UpdateDate = new Property(4, Date.class, "updateDate", false, "UPDATE_DATE");
    }


    public TimingStepsEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // UPDATE_DATE is the only value column marked NOT NULL, so the database rejects a row
        // without it; the other value columns accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"TIMING_STEPS_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"DATE\" INTEGER," + // 1: date
                "\"STEPS\" TEXT," + // 2: steps
                "\"ADDRESS\" TEXT," + // 3: address
                "\"UPDATE_DATE\" INTEGER NOT NULL );"); // 4: updateDate
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TIMING_STEPS_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TimingStepsEntity entity) {
        // Removes values bound for the previous entity, so a null date, steps or address is
        // written as NULL instead of an earlier row's value.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // An unbound id is NULL, which makes SQLite assign a new rowid for the INTEGER PRIMARY
            // KEY.
            stmt.bindLong(1, id);
        }

        Date date = entity.getDate();
        if (date != null) {
            // Stored as Date.getTime() milliseconds; a Date of 5000 ms is written as 5000.
            stmt.bindLong(2, date.getTime());
        }

        String steps = entity.getSteps();
        if (steps != null) {
            stmt.bindString(3, steps);
        }

        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(4, address);
        }

        // There is no null check here: the entity must carry a non-null updateDate, or getTime
        // throws a NullPointerException before the statement runs.
        stmt.bindLong(5, entity.getUpdateDate().getTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TimingStepsEntity entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Date date = entity.getDate();
        if (date != null) {
            stmt.bindLong(2, date.getTime());
        }

        String steps = entity.getSteps();
        if (steps != null) {
            stmt.bindString(3, steps);
        }

        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(4, address);
        }

        // Same requirement as the other overload: updateDate must be non-null when binding to a
        // raw SQLiteStatement.
        stmt.bindLong(5, entity.getUpdateDate().getTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public TimingStepsEntity readEntity(Cursor cursor, int offset) {
        // Fields at offset + 1 to offset + 3 are checked for NULL, but updateDate at offset + 4 is
        // read without a check because its column is NOT NULL; with offset 0, a stored 5000
        // becomes new Date(5000).
        TimingStepsEntity entity = new TimingStepsEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : new Date(cursor.getLong(offset + 1)), // date
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // steps
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // address
            new Date(cursor.getLong(offset + 4)) // updateDate
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, TimingStepsEntity entity, int offset) {
        // Refreshes all five fields of an existing instance in place, so unsaved changes on it are
        // replaced by the row's values.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDate(cursor.isNull(offset + 1) ? null : new Date(cursor.getLong(offset + 1)));
        entity.setSteps(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAddress(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUpdateDate(new Date(cursor.getLong(offset + 4)));
    }

    @Override
    protected final Long updateKeyAfterInsert(TimingStepsEntity entity, long rowId) {
        // Writes the rowid from the insert back onto the entity so it now has a key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(TimingStepsEntity entity) {
        // A null entity yields a null key instead of an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TimingStepsEntity entity) {
        // The entity must be non-null here, since its id is read without a check.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
