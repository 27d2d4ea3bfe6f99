/*
 * Maps UserEntity objects to rows of the USER_ENTITY SQLite table through greenDAO's AbstractDao.
 * createTable and dropTable run the DDL. bindValues writes an entity's fields into statement
 * parameters for inserts and updates, and readKey and the two readEntity methods read columns back
 * from a cursor starting at a caller-given offset. The column order must match in Properties,
 * createTable, bindValues and readEntity: property ordinal n is cursor column offset+n and
 * statement parameter n+1. After an insert, updateKeyAfterInsert copies the new row id onto the
 * entity, so later updates and deletes can find its row.
 */
package com.dravelio.ring.common.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dravelio.ring.common.db.entity.UserEntity;

import app.database.DaoSession;

import java.util.Date;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "USER_ENTITY".
 */
public class UserEntityDao extends AbstractDao<UserEntity, Long> {

    /**
     * Table name as used in the SQL; the DDL below quotes it.
     */
    public static final String TABLENAME = "USER_ENTITY";

    /**
     * Properties of entity UserEntity.
     */
    public static class Properties {
        /**
         * Each Property holds the ordinal, Java type, property name, primary-key flag and column
         * name. The ordinal is the column's index within the cursor row that readEntity consumes.
         * Id is the only primary key and maps to the "_id" column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Gender = new Property(1, Integer.class, "gender", false, "GENDER");
        public final static Property BirthYear = new Property(2, Integer.class, "birthYear", false, "BIRTH_YEAR");
        /**
         * Birthday is a Date stored in an INTEGER column as epoch milliseconds from getTime().
         */
        public final static Property Birthday = new Property(3, Date.class, "birthday", false, "BIRTHDAY");
        public final static Property HeightCm = new Property(4, Integer.class, "heightCm", false, "HEIGHT_CM");
        public final static Property HeightIn = new Property(5, Integer.class, "heightIn", false, "HEIGHT_IN");
        public final static Property WeightKg = new Property(6, Integer.class, "weightKg", false, "WEIGHT_KG");
        public final static Property WeightLbs = new Property(7, Integer.class, "weightLbs", false, "WEIGHT_LBS");
        public final static Property StepLengthCm = new Property(8, Integer.class, "stepLengthCm", false, "STEP_LENGTH_CM");
        public final static Property StepLengthIn = new Property(9, Integer.class, "stepLengthIn", false, "STEP_LENGTH_IN");
    }


    /**
     * Passes the config, which carries the table metadata, and the session on to AbstractDao.
     */
    public UserEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "USER_ENTITY"
        // (...), so running it against an existing table does nothing instead of raising an SQL
        // error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // An INTEGER PRIMARY KEY column is SQLite's alias for rowid, so an insert that leaves _id
        // NULL lets SQLite assign the key. Every other column accepts NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"GENDER\" INTEGER," + // 1: gender
                "\"BIRTH_YEAR\" INTEGER," + // 2: birthYear
                "\"BIRTHDAY\" INTEGER," + // 3: birthday
                "\"HEIGHT_CM\" INTEGER," + // 4: heightCm
                "\"HEIGHT_IN\" INTEGER," + // 5: heightIn
                "\"WEIGHT_KG\" INTEGER," + // 6: weightKg
                "\"WEIGHT_LBS\" INTEGER," + // 7: weightLbs
                "\"STEP_LENGTH_CM\" INTEGER," + // 8: stepLengthCm
                "\"STEP_LENGTH_IN\" INTEGER);"); // 9: stepLengthIn
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserEntity entity) {
        // Every parameter is reset to NULL first, so a field skipped below because it is null
        // writes NULL rather than a value bound earlier on the same statement.
        stmt.clearBindings();

        // Parameter indexes are 1-based, one more than the property ordinal: id is parameter 1 and
        // stepLengthIn is parameter 10. A null id stays unbound, so an insert stores NULL in _id
        // and SQLite picks the key.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Integer gender = entity.getGender();
        if (gender != null) {
            stmt.bindLong(2, gender);
        }

        Integer birthYear = entity.getBirthYear();
        if (birthYear != null) {
            stmt.bindLong(3, birthYear);
        }

        // Example: a birthday whose getTime() is 86400000 is bound as the long 86400000.
        Date birthday = entity.getBirthday();
        if (birthday != null) {
            stmt.bindLong(4, birthday.getTime());
        }

        Integer heightCm = entity.getHeightCm();
        if (heightCm != null) {
            stmt.bindLong(5, heightCm);
        }

        Integer heightIn = entity.getHeightIn();
        if (heightIn != null) {
            stmt.bindLong(6, heightIn);
        }

        Integer weightKg = entity.getWeightKg();
        if (weightKg != null) {
            stmt.bindLong(7, weightKg);
        }

        Integer weightLbs = entity.getWeightLbs();
        if (weightLbs != null) {
            stmt.bindLong(8, weightLbs);
        }

        Integer stepLengthCm = entity.getStepLengthCm();
        if (stepLengthCm != null) {
            stmt.bindLong(9, stepLengthCm);
        }

        Integer stepLengthIn = entity.getStepLengthIn();
        if (stepLengthIn != null) {
            stmt.bindLong(10, stepLengthIn);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload above, but for a raw Android SQLiteStatement.
     * Any column change has to be made in both methods.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, UserEntity entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Integer gender = entity.getGender();
        if (gender != null) {
            stmt.bindLong(2, gender);
        }

        Integer birthYear = entity.getBirthYear();
        if (birthYear != null) {
            stmt.bindLong(3, birthYear);
        }

        Date birthday = entity.getBirthday();
        if (birthday != null) {
            stmt.bindLong(4, birthday.getTime());
        }

        Integer heightCm = entity.getHeightCm();
        if (heightCm != null) {
            stmt.bindLong(5, heightCm);
        }

        Integer heightIn = entity.getHeightIn();
        if (heightIn != null) {
            stmt.bindLong(6, heightIn);
        }

        Integer weightKg = entity.getWeightKg();
        if (weightKg != null) {
            stmt.bindLong(7, weightKg);
        }

        Integer weightLbs = entity.getWeightLbs();
        if (weightLbs != null) {
            stmt.bindLong(8, weightLbs);
        }

        Integer stepLengthCm = entity.getStepLengthCm();
        if (stepLengthCm != null) {
            stmt.bindLong(9, stepLengthCm);
        }

        Integer stepLengthIn = entity.getStepLengthIn();
        if (stepLengthIn != null) {
            stmt.bindLong(10, stepLengthIn);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column. The isNull check turns a NULL _id into null, because
        // getLong's result for NULL is implementation-defined.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public UserEntity readEntity(Cursor cursor, int offset) {
        // The offset lets the entity be read from a wider row. Example: if this table's columns
        // start at offset 5, id is column 5 and stepLengthIn is column 14. Every NULL column
        // becomes a null field, so the boxed types round-trip unchanged.
        UserEntity entity = new UserEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // gender
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // birthYear
            cursor.isNull(offset + 3) ? null : new Date(cursor.getLong(offset + 3)), // birthday
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // heightCm
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // heightIn
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // weightKg
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // weightLbs
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // stepLengthCm
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9) // stepLengthIn
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, UserEntity entity, int offset) {
        // Overwrites every field of an existing entity in place, using the same column layout and
        // null handling as the constructing form. This lets an instance be refreshed without
        // allocating a new one.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setGender(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setBirthYear(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setBirthday(cursor.isNull(offset + 3) ? null : new Date(cursor.getLong(offset + 3)));
        entity.setHeightCm(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setHeightIn(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setWeightKg(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setWeightLbs(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setStepLengthCm(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setStepLengthIn(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
    }

    @Override
    protected final Long updateKeyAfterInsert(UserEntity entity, long rowId) {
        // rowId is the value SQLite assigned to the new row, and because _id aliases rowid it
        // equals the primary key. Storing it on the entity makes hasKey return true from then on.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(UserEntity entity) {
        // Accepts a null entity and returns null, whereas hasKey dereferences its argument.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UserEntity entity) {
        // An entity with no id counts as not yet stored.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true permits update operations for this entity type.
        return true;
    }

}
