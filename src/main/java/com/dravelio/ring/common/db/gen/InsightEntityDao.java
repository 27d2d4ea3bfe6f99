/*
 * Maps InsightEntity objects to the eight-column INSIGHT_ENTITY table for greenDAO's AbstractDao.
 * The base class calls bindValues to write an entity, the readEntity methods to build or refill
 * one from a cursor row, and updateKeyAfterInsert after an insert. Every column except the key is
 * nullable and keeps null as NULL. The two time fields are stored differently: saveTime is a Date
 * converted to epoch milliseconds, while setTime is already a Long and is stored as is.
 * conditionFour, a Boolean, is stored as 1 or 0.
 */
package com.dravelio.ring.common.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dravelio.ring.common.db.entity.InsightEntity;

import app.database.DaoSession;

import java.util.Date;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "INSIGHT_ENTITY".
 */
public class InsightEntityDao extends AbstractDao<InsightEntity, Long> {

    /**
     * The same name appears again as a literal inside createTable and dropTable, so renaming the
     * table means editing all three places.
     */
    public static final String TABLENAME = "INSIGHT_ENTITY";

    /**
     * Properties of entity InsightEntity.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Date property, stored as its getTime() milliseconds in an INTEGER column.
         */
        public final static Property SaveTime = new Property(1, Date.class, "saveTime", false, "SAVE_TIME");
        /**
         * Long property stored without conversion, so it holds whatever unit the caller puts in
         * it.
         */
        public final static Property SetTime = new Property(2, Long.class, "setTime", false, "SET_TIME");
        public final static Property Title = new Property(3, String.class, "title", false, "TITLE");
        public final static Property Content = new Property(4, String.class, "content", false, "CONTENT");
        /**
         * suggest and state are Integer codes stored as given. This DAO does not check their
         * values.
         */
        public final static Property Suggest = new Property(5, Integer.class, "suggest", false, "SUGGEST");
        public final static Property State = new Property(6, Integer.class, "state", false, "STATE");
        /**
         * Boolean in an INTEGER column: true is stored as 1, false as 0, and null as SQL NULL.
         */
        public final static Property ConditionFour = new Property(7, Boolean.class, "conditionFour", false, "CONDITION_FOUR");
    }


    public InsightEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, calling this on an existing table does nothing. It also never
        // alters that table, so a column added here later is missing from tables created before.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id INTEGER PRIMARY KEY aliases SQLite's row id, so an insert without an id gets one
        // assigned. The remaining columns follow Properties ordinals 1 to 7.
        db.execSQL("CREATE TABLE " + constraint + "\"INSIGHT_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"SAVE_TIME\" INTEGER," + // 1: saveTime
                "\"SET_TIME\" INTEGER," + // 2: setTime
                "\"TITLE\" TEXT," + // 3: title
                "\"CONTENT\" TEXT," + // 4: content
                "\"SUGGEST\" INTEGER," + // 5: suggest
                "\"STATE\" INTEGER," + // 6: state
                "\"CONDITION_FOUR\" INTEGER);"); // 7: conditionFour
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"INSIGHT_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, InsightEntity entity) {
        // The statement is reused across entities. Clearing it first means each field skipped
        // below because it is null is written as NULL, not as the previous entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // A null id leaves parameter 1 NULL, so SQLite picks the row id on insert.
            stmt.bindLong(1, id);
        }

        Date saveTime = entity.getSaveTime();
        if (saveTime != null) {
            // Example: a saveTime whose getTime() is 5000 is bound as 5000 at parameter 2 and read
            // back as new Date(5000).
            stmt.bindLong(2, saveTime.getTime());
        }

        Long setTime = entity.getSetTime();
        if (setTime != null) {
            // Bound directly, with no Date conversion, unlike saveTime above.
            stmt.bindLong(3, setTime);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(5, content);
        }

        Integer suggest = entity.getSuggest();
        if (suggest != null) {
            // Integer values are widened to long for binding and read back with getInt.
            stmt.bindLong(6, suggest);
        }

        Integer state = entity.getState();
        if (state != null) {
            stmt.bindLong(7, state);
        }

        Boolean conditionFour = entity.getConditionFour();
        if (conditionFour != null) {
            // Three states survive the round trip: true writes 1, false writes 0, and null leaves
            // parameter 8 NULL.
            stmt.bindLong(8, conditionFour ? 1L : 0L);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, InsightEntity entity) {
        // Must mirror the DatabaseStatement overload above, with the same parameter numbers 1 to 8
        // and the same null skipping.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Date saveTime = entity.getSaveTime();
        if (saveTime != null) {
            stmt.bindLong(2, saveTime.getTime());
        }

        Long setTime = entity.getSetTime();
        if (setTime != null) {
            stmt.bindLong(3, setTime);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(5, content);
        }

        Integer suggest = entity.getSuggest();
        if (suggest != null) {
            stmt.bindLong(6, suggest);
        }

        Integer state = entity.getState();
        if (state != null) {
            stmt.bindLong(7, state);
        }

        Boolean conditionFour = entity.getConditionFour();
        if (conditionFour != null) {
            stmt.bindLong(8, conditionFour ? 1L : 0L);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column. A NULL id gives null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public InsightEntity readEntity(Cursor cursor, int offset) {
        // Builds a new entity from the row starting at column offset, passing values positionally
        // in the constructor's order. conditionFour reads true for any non-zero value, so a stored
        // 1 or 2 both become true, 0 becomes false, and NULL becomes null.
        InsightEntity entity = new InsightEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : new Date(cursor.getLong(offset + 1)), // saveTime
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // setTime
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // title
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // content
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // suggest
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // state
            cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7) != 0 // conditionFour
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, InsightEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // Refreshes an existing instance. Columns that are NULL set the matching field to null, so
        // no earlier value survives.
        entity.setSaveTime(cursor.isNull(offset + 1) ? null : new Date(cursor.getLong(offset + 1)));
        entity.setSetTime(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setTitle(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setContent(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSuggest(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setState(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        // Uses the same non-zero rule as the constructor-based reader.
        entity.setConditionFour(cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7) != 0);
    }

    @Override
    protected final Long updateKeyAfterInsert(InsightEntity entity, long rowId) {
        // Copies the row id that SQLite assigned into the entity, so later updates and deletes
        // find the row by it.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(InsightEntity entity) {
        // A null entity yields a null key instead of an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(InsightEntity entity) {
        // True once an id is present, whether set by the caller or written back after an insert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class update existing rows, not only insert them.
        return true;
    }

}
