/*
 * Persists goal settings through greenDAO: ten nullable goal and training fields plus a Long "_id"
 * key, all in one SQLite table. createTable and dropTable are static and run against a Database
 * during schema setup, before any DAO instance reads or writes the table. AbstractDao then calls
 * bindValues to fill its insert and update statements. It calls readEntity and readKey to turn
 * cursor rows into objects or keys, and updateKeyAfterInsert to copy the generated row id back
 * onto the inserted entity.
 */
package com.dravelio.ring.common.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.database.DaoSession;

import com.dravelio.ring.common.db.entity.GoalSettingEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps GoalSettingEntity to the GOAL_SETTING_ENTITY table with a Long key stored in the "_id"
 * column. The property ordinals, the column order in createTable, the bind indexes (ordinal + 1)
 * and the cursor offsets in readEntity must all stay in step.
 */
public class GoalSettingEntityDao extends AbstractDao<GoalSettingEntity, Long> {

    /**
     * createTable and dropTable spell out the table name in their own SQL rather than using this
     * constant, so a rename has to change all three places.
     */
    public static final String TABLENAME = "GOAL_SETTING_ENTITY";

    /**
     * Properties of entity GoalSettingEntity.
     */
    public static class Properties {
        /**
         * The ordinal (first argument) is the column position. readEntity reads column offset + ordinal,
         * and both bindValues methods bind at ordinal + 1.
         */
        public final static Property id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Integer wrappers let an unset goal be stored as SQL NULL and read back as null, so it
         * stays distinct from a goal of 0.
         */
        public final static Property steps = new Property(1, Integer.class, "steps", false, "STEPS");
        public final static Property calories = new Property(2, Integer.class, "calories", false, "CALORIES");
        public final static Property minutes = new Property(3, Integer.class, "minutes", false, "MINUTES");
        public final static Property distance = new Property(4, Integer.class, "distance", false, "DISTANCE");
        /**
         * Declared as Boolean but held in an INTEGER column as 1 or 0.
         */
        public final static Property trainingDayEnable = new Property(5, Boolean.class, "trainingDayEnable", false, "TRAINING_DAY_ENABLE");
        public final static Property trainingSteps = new Property(6, Integer.class, "trainingSteps", false, "TRAINING_STEPS");
        public final static Property trainingCalories = new Property(7, Integer.class, "trainingCalories", false, "TRAINING_CALORIES");
        public final static Property trainingMinutes = new Property(8, Integer.class, "trainingMinutes", false, "TRAINING_MINUTES");
        public final static Property trainingDistance = new Property(9, Integer.class, "trainingDistance", false, "TRAINING_DISTANCE");
        public final static Property trainingDays = new Property(10, Integer.class, "trainingDays", false, "TRAINING_DAYS");
    }


    public GoalSettingEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {

        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so a repeat call
        // on an existing table does nothing. With false, SQLite rejects the statement when the
        // table already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Every column except "_id" is nullable, which matches the nullable wrapper types on the
        // entity. Adding a column here also means extending Properties, both bindValues methods and readEntity at the same
        // position.
        db.execSQL("CREATE TABLE " + constraint + "\"GOAL_SETTING_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"STEPS\" INTEGER," + // 1: steps
                "\"CALORIES\" INTEGER," + // 2: calories
                "\"MINUTES\" INTEGER," + // 3: minutes
                "\"DISTANCE\" INTEGER," + // 4: distance
                "\"TRAINING_DAY_ENABLE\" INTEGER," + // 5: trainingDayEnable
                "\"TRAINING_STEPS\" INTEGER," + // 6: trainingSteps
                "\"TRAINING_CALORIES\" INTEGER," + // 7: trainingCalories
                "\"TRAINING_MINUTES\" INTEGER," + // 8: trainingMinutes
                "\"TRAINING_DISTANCE\" INTEGER," + // 9: trainingDistance
                "\"TRAINING_DAYS\" INTEGER);"); // 10: trainingDays
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GOAL_SETTING_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, GoalSettingEntity entity) {
        // The statement may be reused across entities, and null fields below are skipped rather
        // than bound. Clearing first resets every parameter to NULL; without it a null field would
        // keep the previous entity's value.
        stmt.clearBindings();

        // A null id leaves parameter 1 NULL, so on insert SQLite picks the row id for the INTEGER
        // PRIMARY KEY column.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        // Each Integer is unboxed and widened to long. For example, steps of 8000 binds 8000L at
        // index 2, which is ordinal 1 plus 1.
        Integer steps = entity.getSteps();
        if (steps != null) {
            stmt.bindLong(2, steps);
        }

        Integer calories = entity.getCalories();
        if (calories != null) {
            stmt.bindLong(3, calories);
        }

        Integer minutes = entity.getMinutes();
        if (minutes != null) {
            stmt.bindLong(4, minutes);
        }

        Integer distance = entity.getDistance();
        if (distance != null) {
            stmt.bindLong(5, distance);
        }

        Boolean trainingDayEnable = entity.getTrainingDayEnable();
        if (trainingDayEnable != null) {
            // Encoded as 1 or 0 so that readEntity's getShort(...) != 0 reads it back to the same value.
            stmt.bindLong(6, trainingDayEnable ? 1L: 0L);
        }

        Integer trainingSteps = entity.getTrainingSteps();
        if (trainingSteps != null) {
            stmt.bindLong(7, trainingSteps);
        }

        Integer trainingCalories = entity.getTrainingCalories();
        if (trainingCalories != null) {
            stmt.bindLong(8, trainingCalories);
        }

        Integer trainingMinutes = entity.getTrainingMinutes();
        if (trainingMinutes != null) {
            stmt.bindLong(9, trainingMinutes);
        }

        Integer trainingDistance = entity.getTrainingDistance();
        if (trainingDistance != null) {
            stmt.bindLong(10, trainingDistance);
        }

        Integer trainingDays = entity.getTrainingDays();
        if (trainingDays != null) {
            // trainingDays is ordinal 10, so index 11 is the last parameter and matches the
            // eleventh column in createTable.
            stmt.bindLong(11, trainingDays);
        }
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, GoalSettingEntity entity) {
        // Mirrors the SQLiteStatement bindValues on DatabaseStatement. Keep the indexes and null handling identical.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Integer steps = entity.getSteps();
        if (steps != null) {
            stmt.bindLong(2, steps);
        }

        Integer calories = entity.getCalories();
        if (calories != null) {
            stmt.bindLong(3, calories);
        }

        Integer minutes = entity.getMinutes();
        if (minutes != null) {
            stmt.bindLong(4, minutes);
        }

        Integer distance = entity.getDistance();
        if (distance != null) {
            stmt.bindLong(5, distance);
        }

        Boolean trainingDayEnable = entity.getTrainingDayEnable();
        if (trainingDayEnable != null) {
            stmt.bindLong(6, trainingDayEnable ? 1L: 0L);
        }

        Integer trainingSteps = entity.getTrainingSteps();
        if (trainingSteps != null) {
            stmt.bindLong(7, trainingSteps);
        }

        Integer trainingCalories = entity.getTrainingCalories();
        if (trainingCalories != null) {
            stmt.bindLong(8, trainingCalories);
        }

        Integer trainingMinutes = entity.getTrainingMinutes();
        if (trainingMinutes != null) {
            stmt.bindLong(9, trainingMinutes);
        }

        Integer trainingDistance = entity.getTrainingDistance();
        if (trainingDistance != null) {
            stmt.bindLong(10, trainingDistance);
        }

        Integer trainingDays = entity.getTrainingDays();
        if (trainingDays != null) {
            stmt.bindLong(11, trainingDays);
        }
    }

    @Override
    public Long getKey(GoalSettingEntity entity) {
        // Tolerates a null entity, and also returns null for an entity whose id has not been set,
        // such as one not yet inserted.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(GoalSettingEntity entity) {
        // Unlike getKey, this dereferences entity, so a null argument throws NullPointerException.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Every column has a setter on the entity, which updateKeyAfterInsert and the
        // three-argument readEntity use to change an existing instance.
        return true;
    }

    /** @inheritdoc */
    @Override
    public GoalSettingEntity readEntity(Cursor cursor, int offset) {
        // Each column is tested with isNull before reading, because Android's SQLite cursor
        // returns 0 for NULL and a missing goal would come back as 0. offset is the first column
        // of this entity in the row: 0 for a query on this table alone, higher when the row holds
        // other columns first.
        GoalSettingEntity entity = new GoalSettingEntity( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // steps
                cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // calories
                cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // minutes
                cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // distance
                cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0, // trainingDayEnable
                cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // trainingSteps
                cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // trainingCalories
                cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // trainingMinutes
                cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // trainingDistance
                cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10) // trainingDays
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the "_id" column at offset, so the key can be found without building a whole
        // entity.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(GoalSettingEntity entity, long rowId) {
        // rowId is the id SQLite gave the new row. For example, inserting an entity with a null id
        // that lands in row 5 sets its id to 5, so later updates and deletes can find it.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public void readEntity(Cursor cursor, GoalSettingEntity entity, int offset) {
        // Unlike the two-argument form, this fills an existing instance and overwrites every
        // field, setting a field to null when its column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSteps(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setCalories(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setMinutes(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setDistance(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        // Any nonzero value reads as true and 0 as false, matching the 1 or 0 that bindValues
        // writes.
        entity.setTrainingDayEnable(cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0);
        entity.setTrainingSteps(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setTrainingCalories(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setTrainingMinutes(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setTrainingDistance(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setTrainingDays(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
    }
}
