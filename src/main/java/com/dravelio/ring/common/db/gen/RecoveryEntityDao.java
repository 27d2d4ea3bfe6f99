/*
 * Maps RecoveryEntity objects to and from the RECOVERY_ENTITY SQLite table for greenDAO, one row
 * per entity holding an id, a date, an integer score and four text fields. Properties fixes each
 * column's ordinal. That ordinal is the zero-based position used when reading a cursor and is one
 * less than the one-based position used when binding. createTable and dropTable manage the schema,
 * and the two bindValues overloads turn an entity into statement parameters. The readEntity,
 * readKey and key methods rebuild entities and track the row id the base DAO uses as identity.
 */
package com.dravelio.ring.common.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dravelio.ring.common.db.entity.RecoveryEntity;

import app.database.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

public class RecoveryEntityDao extends AbstractDao<RecoveryEntity, Long> {

    public static final String TABLENAME = "RECOVERY_ENTITY";

    /**
     * Properties of entity RecoveryEntity.
     */
    public static class Properties {
        /**
         * The constant names differ from the entity property names given as the third argument;
         * queries built from these constants use the column name in the last argument, such as
         * _id.
         */
        public final static Property recoveryId = new Property(0, Long.class, "id", true, "_id");
        public final static Property recoveryDate = new Property(1, java.util.Date.class, "date", false, "DATE");
        public final static Property recoveryScore = new Property(2, Integer.class, "score", false, "SCORE");
        public final static Property recoveryTitle = new Property(3, String.class, "title", false, "TITLE");
        public final static Property recoveryDesc = new Property(4, String.class, "desc", false, "DESC");
        public final static Property recoverySuggest = new Property(5, String.class, "suggest", false, "SUGGEST");
        public final static Property recoveryEncourage = new Property(6, String.class, "encourage", false, "ENCOURAGE");
    }


    public RecoveryEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column order here must match the Property ordinals and the bind positions below.
        // Because DATE is UNIQUE, inserting a second row with the same millisecond timestamp fails
        // with a constraint error.
        db.execSQL("CREATE TABLE " + constraint + "\"RECOVERY_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"DATE\" INTEGER UNIQUE ," + // 1: date
                "\"SCORE\" INTEGER," + // 2: score
                "\"TITLE\" TEXT," + // 3: title
                "\"DESC\" TEXT," + // 4: desc
                "\"SUGGEST\" TEXT," + // 5: suggest
                "\"ENCOURAGE\" TEXT);"); // 6: encourage
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RECOVERY_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RecoveryEntity entity) {
        // The statement is reused across entities, and an unbound parameter reads as NULL, so
        // clearing first makes each null field below become SQL NULL instead of keeping the
        // previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id leaves position 1 unbound so SQLite picks the rowid, which
            // updateKeyAfterInsert then writes back into the entity.
            stmt.bindLong(1, id);
        }
 
        java.util.Date date = entity.getDate();
        if (date != null) {
            // Dates are stored as epoch milliseconds, e.g. a Date 1500 ms after the epoch is
            // stored as 1500 and read back as new Date(1500).
            stmt.bindLong(2, date.getTime());
        }
 
        Integer score = entity.getScore();
        if (score != null) {
            stmt.bindLong(3, score);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }
 
        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(5, desc);
        }
 
        String suggest = entity.getSuggest();
        if (suggest != null) {
            stmt.bindString(6, suggest);
        }
 
        String encourage = entity.getEncourage();
        if (encourage != null) {
            stmt.bindString(7, encourage);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, RecoveryEntity entity) {
        // Binds exactly as the DatabaseStatement overload does, for Android's native statement
        // type; positions and null handling in the two must stay identical.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        java.util.Date date = entity.getDate();
        if (date != null) {
            stmt.bindLong(2, date.getTime());
        }
 
        Integer score = entity.getScore();
        if (score != null) {
            stmt.bindLong(3, score);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }
 
        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(5, desc);
        }
 
        String suggest = entity.getSuggest();
        if (suggest != null) {
            stmt.bindString(6, suggest);
        }
 
        String encourage = entity.getEncourage();
        if (encourage != null) {
            stmt.bindString(7, encourage);
        }
    }

    @Override
    public RecoveryEntity readEntity(Cursor cursor, int offset) {
        // Builds a new entity from seven consecutive columns starting at offset, so the same code
        // reads this table's columns even when they follow other columns in a joined cursor. Each
        // NULL column becomes a null field.
        RecoveryEntity entity = new RecoveryEntity(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : new java.util.Date(cursor.getLong(offset + 1)), // date
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // score
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // title
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // desc
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // suggest
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // encourage
        );
        return entity;
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Looks only at the _id column at offset and returns null when it is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    protected final Long updateKeyAfterInsert(RecoveryEntity entity, long rowId) {
        // Copies the rowid SQLite assigned back into the entity so later updates and deletes by
        // key reach the same row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(RecoveryEntity entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(RecoveryEntity entity) {
        // Unlike getKey, this dereferences entity, so callers must pass a non-null one; false
        // means the entity has no id yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells the base DAO that rows of this type may be changed in place after
        // they are inserted.
        return true;
    }

    @Override
    public void readEntity(Cursor cursor, RecoveryEntity entity, int offset) {
        // Refills an existing entity rather than allocating one, with the same offsets and null
        // handling as the constructor-based readEntity, so the two readers must change together.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDate(cursor.isNull(offset + 1) ? null : new java.util.Date(cursor.getLong(offset + 1)));
        entity.setScore(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setTitle(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDesc(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSuggest(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setEncourage(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
    }
}
