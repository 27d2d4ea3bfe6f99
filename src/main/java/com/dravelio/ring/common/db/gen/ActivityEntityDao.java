/*
 * Maps ActivityEntity objects to and from rows of the SQLite table SPORT for greenDAO's
 * AbstractDao, which runs the inserts, updates, loads and refreshes and calls back into the
 * methods here. Properties, createTable, both bindValues overloads and both readEntity methods
 * share one column order: column n is bind parameter n+1 and cursor column offset+n. Adding or
 * moving a column therefore means changing all of them together. On insert the base class binds
 * the entity, runs the statement and passes the new row id to updateKeyAfterInsert; on load it
 * calls readKey and readEntity on the query cursor.
 */
package com.dravelio.ring.common.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dravelio.ring.common.db.entity.ActivityEntity;

import app.database.DaoSession;

import java.util.Date;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class ActivityEntityDao extends AbstractDao<ActivityEntity, Long> {

    /**
     * The table name differs from the entity name, and createTable and dropTable spell the same
     * name literally, so a rename must touch all three.
     */
    public static final String TABLENAME = "SPORT";

    /**
     * Each descriptor gives the column's ordinal, its Java type, the field name, whether it is the
     * primary key and the SQL column name. For example, Steps has ordinal 1, so it is bind
     * parameter 2 and cursor column offset+1.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Steps = new Property(1, Integer.class, "steps", false, "STEPS");
        public final static Property Address = new Property(2, String.class, "address", false, "ADDRESS");
        public final static Property Calories = new Property(3, Float.class, "calories", false, "CALORIES");
        public final static Property Distance = new Property(4, Float.class, "distance", false, "DISTANCE");
        public final static Property Time = new Property(5, Integer.class, "time", false, "TIME");
        /**
         * GoalSteps through GoalDistance are primitive int, so they cannot be null and map to NOT
         * NULL columns, unlike the Integer and Float fields around them.
         */
        public final static Property GoalSteps = new Property(6, int.class, "goalSteps", false, "GOAL_STEPS");
        public final static Property GoalCalories = new Property(7, int.class, "goalCalories", false, "GOAL_CALORIES");
        public final static Property GoalDuration = new Property(8, int.class, "goalDuration", false, "GOAL_DURATION");
        public final static Property GoalDistance = new Property(9, int.class, "goalDistance", false, "GOAL_DISTANCE");
        public final static Property StepCompletion = new Property(10, Float.class, "stepCompletion", false, "STEP_COMPLETION");
        public final static Property CaloriesCompletion = new Property(11, Float.class, "caloriesCompletion", false, "CALORIES_COMPLETION");
        public final static Property TimeCompletion = new Property(12, Float.class, "timeCompletion", false, "TIME_COMPLETION");
        public final static Property Date = new Property(13, Date.class, "date", false, "DATE");
        public final static Property UpdateDate = new Property(14, Date.class, "updateDate", false, "UPDATE_DATE");
    }

    public ActivityEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "SPORT" (...) and
        // does nothing when the table already exists; with false, SQLite reports an error in that
        // case.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"SPORT\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"STEPS\" INTEGER," + // 1: steps
                "\"ADDRESS\" TEXT," + // 2: address
                "\"CALORIES\" REAL," + // 3: calories
                "\"DISTANCE\" REAL," + // 4: distance
                "\"TIME\" INTEGER," + // 5: time
                "\"GOAL_STEPS\" INTEGER NOT NULL ," + // 6: goalSteps
                "\"GOAL_CALORIES\" INTEGER NOT NULL ," + // 7: goalCalories
                "\"GOAL_DURATION\" INTEGER NOT NULL ," + // 8: goalDuration
                "\"GOAL_DISTANCE\" INTEGER NOT NULL ," + // 9: goalDistance
                "\"STEP_COMPLETION\" REAL," + // 10: stepCompletion
                "\"CALORIES_COMPLETION\" REAL," + // 11: caloriesCompletion
                "\"TIME_COMPLETION\" REAL," + // 12: timeCompletion
                "\"DATE\" INTEGER NOT NULL ," + // 13: date
                "\"UPDATE_DATE\" INTEGER NOT NULL );"); // 14: updateDate
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SPORT\"";
        db.execSQL(sql);
    }

    /**
     * Binds one entity into an insert or update statement of the Android statement type; the
     * DatabaseStatement overload below must bind the same values at the same indexes.
     */
    protected final void bindValues(SQLiteStatement stmt, ActivityEntity entity) {
        // The statement can be reused, and a null field skips its bind, so without this clear the
        // previous entity's value would stay in that slot instead of NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // A null id leaves parameter 1 unbound, so the insert writes NULL to the INTEGER
            // PRIMARY KEY and SQLite assigns the rowid itself.
            stmt.bindLong(1, id);
        }

        Integer steps = entity.getSteps();
        if (steps != null) {
            stmt.bindLong(2, steps);
        }

        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(3, address);
        }

        Float calories = entity.getCalories();
        if (calories != null) {
            stmt.bindDouble(4, calories);
        }

        Float distance = entity.getDistance();
        if (distance != null) {
            stmt.bindDouble(5, distance);
        }

        Integer time = entity.getTime();
        if (time != null) {
            stmt.bindLong(6, time);
        }
        stmt.bindLong(7, entity.getGoalSteps());
        stmt.bindLong(8, entity.getGoalCalories());
        stmt.bindLong(9, entity.getGoalDuration());
        stmt.bindLong(10, entity.getGoalDistance());

        Float stepCompletion = entity.getStepCompletion();
        if (stepCompletion != null) {
            stmt.bindDouble(11, stepCompletion);
        }

        Float caloriesCompletion = entity.getCaloriesCompletion();
        if (caloriesCompletion != null) {
            stmt.bindDouble(12, caloriesCompletion);
        }

        Float timeCompletion = entity.getTimeCompletion();
        if (timeCompletion != null) {
            stmt.bindDouble(13, timeCompletion);
        }
        // getDate() and getUpdateDate() must be non-null here because getTime() is called on them
        // directly; the stored value is epoch milliseconds in a NOT NULL INTEGER column.
        stmt.bindLong(14, entity.getDate().getTime());
        stmt.bindLong(15, entity.getUpdateDate().getTime());
    }

    /**
     * Same binding for greenDAO's DatabaseStatement wrapper; keep its order and null handling
     * identical to the overload above.
     */
    protected final void bindValues(DatabaseStatement stmt, ActivityEntity entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Integer steps = entity.getSteps();
        if (steps != null) {
            stmt.bindLong(2, steps);
        }

        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(3, address);
        }

        Float calories = entity.getCalories();
        if (calories != null) {
            stmt.bindDouble(4, calories);
        }

        Float distance = entity.getDistance();
        if (distance != null) {
            stmt.bindDouble(5, distance);
        }

        Integer time = entity.getTime();
        if (time != null) {
            stmt.bindLong(6, time);
        }
        stmt.bindLong(7, entity.getGoalSteps());
        stmt.bindLong(8, entity.getGoalCalories());
        stmt.bindLong(9, entity.getGoalDuration());
        stmt.bindLong(10, entity.getGoalDistance());

        Float stepCompletion = entity.getStepCompletion();
        if (stepCompletion != null) {
            stmt.bindDouble(11, stepCompletion);
        }

        Float caloriesCompletion = entity.getCaloriesCompletion();
        if (caloriesCompletion != null) {
            stmt.bindDouble(12, caloriesCompletion);
        }

        Float timeCompletion = entity.getTimeCompletion();
        if (timeCompletion != null) {
            stmt.bindDouble(13, timeCompletion);
        }
        stmt.bindLong(14, entity.getDate().getTime());
        stmt.bindLong(15, entity.getUpdateDate().getTime());
    }

    /**
     * Receives the rowid SQLite returned, which is the _id value, and writes it back to the
     * entity. For example, an entity inserted with a null id that got row 7 now has id 7.
     */
    protected final Long updateKeyAfterInsert(ActivityEntity entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    /**
     * Returns null for a null entity, whereas hasKey below dereferences its argument and so needs
     * a non-null entity.
     */
    public Long getKey(ActivityEntity entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    public boolean hasKey(ActivityEntity entity) {
        return entity.getId() != null;
    }

    /**
     * True lets the base DAO write values such as the generated key into an existing entity
     * instance through its setters.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Builds a new entity from the 15 columns starting at offset, in Properties order. The offset
     * lets a caller read this entity from a wider row; with offset 15, steps comes from cursor
     * column 16.
     */
    @Override
    public ActivityEntity readEntity(Cursor cursor, int offset) {
        // Nullable columns are tested with isNull first because the primitive cursor getters
        // cannot return null; the goal counts and dates skip the test because their columns are
        // NOT NULL.
        ActivityEntity entity = new ActivityEntity( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // steps
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // address
                cursor.isNull(offset + 3) ? null : cursor.getFloat(offset + 3), // calories
                cursor.isNull(offset + 4) ? null : cursor.getFloat(offset + 4), // distance
                cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // time
                cursor.getInt(offset + 6), // goalSteps
                cursor.getInt(offset + 7), // goalCalories
                cursor.getInt(offset + 8), // goalDuration
                cursor.getInt(offset + 9), // goalDistance
                cursor.isNull(offset + 10) ? null : cursor.getFloat(offset + 10), // stepCompletion
                cursor.isNull(offset + 11) ? null : cursor.getFloat(offset + 11), // caloriesCompletion
                cursor.isNull(offset + 12) ? null : cursor.getFloat(offset + 12), // timeCompletion
                new Date(cursor.getLong(offset + 13)), // date
                new Date(cursor.getLong(offset + 14)) // updateDate
        );
        return entity;
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL in column offset+0 yields a null key rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * Overwrites every field of an existing entity from the row at offset, for example when the
     * base DAO refreshes an instance, using the same column order as the constructor form.
     */
    @Override
    public void readEntity(Cursor cursor, ActivityEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSteps(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setAddress(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCalories(cursor.isNull(offset + 3) ? null : cursor.getFloat(offset + 3));
        entity.setDistance(cursor.isNull(offset + 4) ? null : cursor.getFloat(offset + 4));
        entity.setTime(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setGoalSteps(cursor.getInt(offset + 6));
        entity.setGoalCalories(cursor.getInt(offset + 7));
        entity.setGoalDuration(cursor.getInt(offset + 8));
        entity.setGoalDistance(cursor.getInt(offset + 9));
        entity.setStepCompletion(cursor.isNull(offset + 10) ? null : cursor.getFloat(offset + 10));
        entity.setCaloriesCompletion(cursor.isNull(offset + 11) ? null : cursor.getFloat(offset + 11));
        entity.setTimeCompletion(cursor.isNull(offset + 12) ? null : cursor.getFloat(offset + 12));
        // Unlike the constructor form, this checks DATE and UPDATE_DATE for NULL and sets null in
        // that case.
        entity.setDate(cursor.isNull(offset + 13) ? null : new Date(cursor.getLong(offset + 13)));
        entity.setUpdateDate(cursor.isNull(offset + 14) ? null : new Date(cursor.getLong(offset + 14)));
    }

}
