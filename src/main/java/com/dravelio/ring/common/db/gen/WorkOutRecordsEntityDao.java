/*
 * Maps WorkOutRecordsEntity objects to rows of the SQLite table GpsRun through greenDAO's
 * AbstractDao, which runs inserts, updates and queries and calls back into the hooks here. Each of
 * the 39 entity fields has a Property whose ordinal fixes its position everywhere: the column
 * order in createTable, the cursor position offset+ordinal when reading, and the statement index
 * ordinal+1 when binding. Writes go entity → bindValues → statement. Reads go cursor → readEntity,
 * which either builds a new object or refreshes an existing one. After an insert,
 * updateKeyAfterInsert copies the generated row id back onto the entity. Nullable wrapper fields
 * round-trip as SQL NULL, dates as epoch milliseconds and booleans as 1/0 integers, so a field
 * change must be made consistently in Properties, the CREATE TABLE text, both bindValues overloads
 * and both readEntity methods.
 */
package com.dravelio.ring.common.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dravelio.ring.common.db.entity.WorkOutRecordsEntity;

import app.database.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "GpsRun".
 */
public class WorkOutRecordsEntityDao extends AbstractDao<WorkOutRecordsEntity, Long> {

    /**
     * Table name also spelled out as a literal in createTable and dropTable; those statements do
     * not read this constant, so a rename has to touch all three places.
     */
    public static final String TABLENAME = "GpsRun";

    /**
     * Properties of entity WorkOutRecordsEntity.
     */
    public static class Properties {
        /**
         * Each Property takes ordinal, Java type, entity field name, primary-key flag and column
         * name. Id is the only one flagged as key, and it maps to the _id column that createTable
         * declares INTEGER PRIMARY KEY. The ordinal is the same number used as the cursor offset
         * in readEntity and, plus one, as the bind index in bindValues: Id, with ordinal 0, is
         * read at offset+0 and bound at index 1.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Primitive long, not Long, so rawTime can never be null; that is why its column is NOT
         * NULL, why bindValues binds it unconditionally and why readEntity reads it without an
         * isNull check.
         */
        public final static Property RawTime = new Property(1, long.class, "rawTime", false, "RAW_TIME");
        public final static Property Address = new Property(2, String.class, "address", false, "ADDRESS");
        public final static Property TrainingId = new Property(3, Integer.class, "trainingId", false, "TRAINING_ID");
        /**
         * Date fields are stored in INTEGER columns holding Date.getTime() milliseconds and
         * rebuilt with new Date(millis) when read.
         */
        public final static Property StartDate = new Property(4, java.util.Date.class, "startDate", false, "START_DATE");
        public final static Property EndDate = new Property(5, java.util.Date.class, "endDate", false, "END_DATE");
        public final static Property Distance = new Property(6, Integer.class, "distance", false, "DISTANCE");
        public final static Property Calories = new Property(7, Float.class, "calories", false, "CALORIES");
        public final static Property Step = new Property(8, Integer.class, "step", false, "STEP");
        public final static Property Intensity = new Property(9, String.class, "intensity", false, "INTENSITY");
        /**
         * Boolean fields are stored as INTEGER 1 or 0; the readers treat any non-zero value as
         * true.
         */
        public final static Property IsDetected = new Property(10, Boolean.class, "isDetected", false, "IS_DETECTED");
        public final static Property TimeStamp = new Property(11, Long.class, "timeStamp", false, "TIME_STAMP");
        /**
         * Worked mapping: SaveType has ordinal 12, so it lives in column SAVE_TYPE, is bound at
         * statement index 13 and is read from cursor position offset+12.
         */
        public final static Property SaveType = new Property(12, Integer.class, "saveType", false, "SAVE_TYPE");
        public final static Property IsShow = new Property(13, Boolean.class, "isShow", false, "IS_SHOW");
        public final static Property HeartRate = new Property(14, Integer.class, "heartRate", false, "HEART_RATE");
        public final static Property FilePath = new Property(15, String.class, "filePath", false, "FILE_PATH");
        public final static Property Type = new Property(16, Integer.class, "type", false, "TYPE");
        public final static Property TrainingType = new Property(17, Integer.class, "trainingType", false, "TRAINING_TYPE");
        public final static Property Climb = new Property(18, Float.class, "climb", false, "CLIMB");
        public final static Property TrainingSeconds = new Property(19, Integer.class, "trainingSeconds", false, "TRAINING_SECONDS");
        public final static Property AverageStepFrequency = new Property(20, Integer.class, "averageStepFrequency", false, "AVERAGE_STEP_FREQUENCY");
        public final static Property StepFrequencyList = new Property(21, String.class, "stepFrequencyList", false, "STEP_FREQUENCY_LIST");
        public final static Property AverageStepStride = new Property(22, Float.class, "averageStepStride", false, "AVERAGE_STEP_STRIDE");
        public final static Property StepStrideList = new Property(23, String.class, "stepStrideList", false, "STEP_STRIDE_LIST");
        public final static Property HrList = new Property(24, String.class, "hrList", false, "HR_LIST");
        public final static Property MinHr = new Property(25, Integer.class, "minHr", false, "MIN_HR");
        public final static Property MaxHr = new Property(26, Integer.class, "maxHr", false, "MAX_HR");
        public final static Property LightMinutes = new Property(27, Integer.class, "lightMinutes", false, "LIGHT_MINUTES");
        public final static Property WeightMinutes = new Property(28, Integer.class, "weightMinutes", false, "WEIGHT_MINUTES");
        public final static Property AerobicMinutes = new Property(29, Integer.class, "aerobicMinutes", false, "AEROBIC_MINUTES");
        public final static Property AnaerobicMinutes = new Property(30, Integer.class, "anaerobicMinutes", false, "ANAEROBIC_MINUTES");
        public final static Property MaxMinutes = new Property(31, Integer.class, "maxMinutes", false, "MAX_MINUTES");
        public final static Property GoalType = new Property(32, Integer.class, "goalType", false, "GOAL_TYPE");
        /**
         * The only primitive field besides rawTime: goalValue is a float, so its REAL column is
         * NOT NULL and it is always bound and read without a null check.
         */
        public final static Property GoalValue = new Property(33, float.class, "goalValue", false, "GOAL_VALUE");
        public final static Property TrainingState = new Property(34, Integer.class, "trainingState", false, "TRAINING_STATE");
        public final static Property SaveTime = new Property(35, Long.class, "saveTime", false, "SAVE_TIME");
        public final static Property StartDistance = new Property(36, Integer.class, "startDistance", false, "START_DISTANCE");
        public final static Property StartCalories = new Property(37, Float.class, "startCalories", false, "START_CALORIES");
        /**
         * Last ordinal is 38, giving 39 columns and bind indexes 1 through 39; appended fields
         * must continue this sequence in every method below.
         */
        public final static Property StartStep = new Property(38, Integer.class, "startStep", false, "START_STEP");
    }


    /**
     * Hands the table configuration and session to AbstractDao, which owns statement handling and
     * calls the binding and reading hooks below.
     */
    public WorkOutRecordsEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "GpsRun" (...),
        // so running it against an existing table does nothing; with false, SQLite raises an error
        // if the table is already there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must follow the Property ordinals exactly, because readEntity reads
        // positionally from offset+ordinal. The trailing comments give each column's ordinal and
        // field. RAW_TIME and GOAL_VALUE are the only NOT NULL columns, matching the two primitive
        // fields.
        db.execSQL("CREATE TABLE " + constraint + "\"GpsRun\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"RAW_TIME\" INTEGER NOT NULL ," + // 1: rawTime
                "\"ADDRESS\" TEXT," + // 2: address
                "\"TRAINING_ID\" INTEGER," + // 3: trainingId
                "\"START_DATE\" INTEGER," + // 4: startDate
                "\"END_DATE\" INTEGER," + // 5: endDate
                "\"DISTANCE\" INTEGER," + // 6: distance
                "\"CALORIES\" REAL," + // 7: calories
                "\"STEP\" INTEGER," + // 8: step
                "\"INTENSITY\" TEXT," + // 9: intensity
                "\"IS_DETECTED\" INTEGER," + // 10: isDetected
                "\"TIME_STAMP\" INTEGER," + // 11: timeStamp
                "\"SAVE_TYPE\" INTEGER," + // 12: saveType
                "\"IS_SHOW\" INTEGER," + // 13: isShow
                "\"HEART_RATE\" INTEGER," + // 14: heartRate
                "\"FILE_PATH\" TEXT," + // 15: filePath
                "\"TYPE\" INTEGER," + // 16: type
                "\"TRAINING_TYPE\" INTEGER," + // 17: trainingType
                "\"CLIMB\" REAL," + // 18: climb
                "\"TRAINING_SECONDS\" INTEGER," + // 19: trainingSeconds
                "\"AVERAGE_STEP_FREQUENCY\" INTEGER," + // 20: averageStepFrequency
                "\"STEP_FREQUENCY_LIST\" TEXT," + // 21: stepFrequencyList
                "\"AVERAGE_STEP_STRIDE\" REAL," + // 22: averageStepStride
                "\"STEP_STRIDE_LIST\" TEXT," + // 23: stepStrideList
                "\"HR_LIST\" TEXT," + // 24: hrList
                "\"MIN_HR\" INTEGER," + // 25: minHr
                "\"MAX_HR\" INTEGER," + // 26: maxHr
                "\"LIGHT_MINUTES\" INTEGER," + // 27: lightMinutes
                "\"WEIGHT_MINUTES\" INTEGER," + // 28: weightMinutes
                "\"AEROBIC_MINUTES\" INTEGER," + // 29: aerobicMinutes
                "\"ANAEROBIC_MINUTES\" INTEGER," + // 30: anaerobicMinutes
                "\"MAX_MINUTES\" INTEGER," + // 31: maxMinutes
                "\"GOAL_TYPE\" INTEGER," + // 32: goalType
                "\"GOAL_VALUE\" REAL NOT NULL ," + // 33: goalValue
                "\"TRAINING_STATE\" INTEGER," + // 34: trainingState
                "\"SAVE_TIME\" INTEGER," + // 35: saveTime
                "\"START_DISTANCE\" INTEGER," + // 36: startDistance
                "\"START_CALORIES\" REAL," + // 37: startCalories
                "\"START_STEP\" INTEGER);"); // 38: startStep
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists true yields DROP TABLE IF EXISTS "GpsRun", which succeeds even when the table
        // is absent; false makes a missing table an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GpsRun\"";
        db.execSQL(sql);
    }

    /**
     * Fills a statement prepared by the base class through greenDAO's Database abstraction. The
     * SQLiteStatement overload below does the same for Android's own statement type, and the two
     * bodies must stay identical in indexes and conversions.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, WorkOutRecordsEntity entity) {
        // Resets every parameter to NULL first. Fields skipped below because they are null then go
        // in as SQL NULL instead of keeping whatever was bound for a previous entity on the same
        // statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 as NULL, so on insert SQLite assigns the next rowid to the
        // INTEGER PRIMARY KEY column; updateKeyAfterInsert then writes that value back to the
        // entity.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Bound without a null check because getRawTime returns a primitive long.
        stmt.bindLong(2, entity.getRawTime());
 
        // Pattern for each nullable field: read the wrapper once, then bind it only when non-null,
        // at index ordinal+1 (address has ordinal 2, so index 3).
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(3, address);
        }
 
        Integer trainingId = entity.getTrainingId();
        if (trainingId != null) {
            // Integer values are widened to long for bindLong and come back through cursor.getInt
            // in readEntity.
            stmt.bindLong(4, trainingId);
        }
 
        java.util.Date startDate = entity.getStartDate();
        if (startDate != null) {
            // Dates go in as epoch milliseconds: a startDate of new Date(1000) binds 1000 at index
            // 5.
            stmt.bindLong(5, startDate.getTime());
        }
 
        java.util.Date endDate = entity.getEndDate();
        if (endDate != null) {
            stmt.bindLong(6, endDate.getTime());
        }
 
        Integer distance = entity.getDistance();
        if (distance != null) {
            stmt.bindLong(7, distance);
        }
 
        Float calories = entity.getCalories();
        if (calories != null) {
            // Float values are widened to double for bindDouble and narrowed back with
            // cursor.getFloat when read.
            stmt.bindDouble(8, calories);
        }
 
        Integer step = entity.getStep();
        if (step != null) {
            stmt.bindLong(9, step);
        }
 
        String intensity = entity.getIntensity();
        if (intensity != null) {
            stmt.bindString(10, intensity);
        }
 
        Boolean isDetected = entity.getIsDetected();
        if (isDetected != null) {
            // true binds 1 and false binds 0; a null Boolean stays NULL, so the column has three
            // possible states.
            stmt.bindLong(11, isDetected ? 1L: 0L);
        }
 
        Long timeStamp = entity.getTimeStamp();
        if (timeStamp != null) {
            stmt.bindLong(12, timeStamp);
        }
 
        Integer saveType = entity.getSaveType();
        if (saveType != null) {
            stmt.bindLong(13, saveType);
        }
 
        Boolean isShow = entity.getIsShow();
        if (isShow != null) {
            stmt.bindLong(14, isShow ? 1L: 0L);
        }
 
        Integer heartRate = entity.getHeartRate();
        if (heartRate != null) {
            stmt.bindLong(15, heartRate);
        }
 
        String filePath = entity.getFilePath();
        if (filePath != null) {
            stmt.bindString(16, filePath);
        }
 
        Integer type = entity.getType();
        if (type != null) {
            stmt.bindLong(17, type);
        }
 
        Integer trainingType = entity.getTrainingType();
        if (trainingType != null) {
            stmt.bindLong(18, trainingType);
        }
 
        Float climb = entity.getClimb();
        if (climb != null) {
            stmt.bindDouble(19, climb);
        }
 
        Integer trainingSeconds = entity.getTrainingSeconds();
        if (trainingSeconds != null) {
            stmt.bindLong(20, trainingSeconds);
        }
 
        Integer averageStepFrequency = entity.getAverageStepFrequency();
        if (averageStepFrequency != null) {
            stmt.bindLong(21, averageStepFrequency);
        }
 
        String stepFrequencyList = entity.getStepFrequencyList();
        if (stepFrequencyList != null) {
            stmt.bindString(22, stepFrequencyList);
        }
 
        Float averageStepStride = entity.getAverageStepStride();
        if (averageStepStride != null) {
            stmt.bindDouble(23, averageStepStride);
        }
 
        String stepStrideList = entity.getStepStrideList();
        if (stepStrideList != null) {
            stmt.bindString(24, stepStrideList);
        }
 
        // List-like fields such as hrList are stored as a single TEXT value and bound as-is;
        // nothing here splits or parses them.
        String hrList = entity.getHrList();
        if (hrList != null) {
            stmt.bindString(25, hrList);
        }
 
        Integer minHr = entity.getMinHr();
        if (minHr != null) {
            stmt.bindLong(26, minHr);
        }
 
        Integer maxHr = entity.getMaxHr();
        if (maxHr != null) {
            stmt.bindLong(27, maxHr);
        }
 
        Integer lightMinutes = entity.getLightMinutes();
        if (lightMinutes != null) {
            stmt.bindLong(28, lightMinutes);
        }
 
        Integer weightMinutes = entity.getWeightMinutes();
        if (weightMinutes != null) {
            stmt.bindLong(29, weightMinutes);
        }
 
        Integer aerobicMinutes = entity.getAerobicMinutes();
        if (aerobicMinutes != null) {
            stmt.bindLong(30, aerobicMinutes);
        }
 
        Integer anaerobicMinutes = entity.getAnaerobicMinutes();
        if (anaerobicMinutes != null) {
            stmt.bindLong(31, anaerobicMinutes);
        }
 
        Integer maxMinutes = entity.getMaxMinutes();
        if (maxMinutes != null) {
            stmt.bindLong(32, maxMinutes);
        }
 
        Integer goalType = entity.getGoalType();
        if (goalType != null) {
            stmt.bindLong(33, goalType);
        }
        // goalValue is a primitive float and is always bound, which satisfies the NOT NULL
        // constraint on GOAL_VALUE.
        stmt.bindDouble(34, entity.getGoalValue());
 
        Integer trainingState = entity.getTrainingState();
        if (trainingState != null) {
            stmt.bindLong(35, trainingState);
        }
 
        // saveTime is a Long wrapper, unlike rawTime, so it may be NULL in the table.
        Long saveTime = entity.getSaveTime();
        if (saveTime != null) {
            stmt.bindLong(36, saveTime);
        }
 
        Integer startDistance = entity.getStartDistance();
        if (startDistance != null) {
            stmt.bindLong(37, startDistance);
        }
 
        Float startCalories = entity.getStartCalories();
        if (startCalories != null) {
            stmt.bindDouble(38, startCalories);
        }
 
        Integer startStep = entity.getStartStep();
        if (startStep != null) {
            // Index 39 is the last parameter, matching the 39 columns declared in createTable.
            stmt.bindLong(39, startStep);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, used when the base class works with a raw
     * Android SQLiteStatement; any change to one body must be copied into the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, WorkOutRecordsEntity entity) {
        // Without this reset, a field that is null here would inherit the previous entity's value
        // on a reused statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Bound unconditionally, like goalValue at index 34 further down.
        stmt.bindLong(2, entity.getRawTime());
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(3, address);
        }
 
        Integer trainingId = entity.getTrainingId();
        if (trainingId != null) {
            stmt.bindLong(4, trainingId);
        }
 
        java.util.Date startDate = entity.getStartDate();
        if (startDate != null) {
            stmt.bindLong(5, startDate.getTime());
        }
 
        java.util.Date endDate = entity.getEndDate();
        if (endDate != null) {
            stmt.bindLong(6, endDate.getTime());
        }
 
        Integer distance = entity.getDistance();
        if (distance != null) {
            stmt.bindLong(7, distance);
        }
 
        Float calories = entity.getCalories();
        if (calories != null) {
            stmt.bindDouble(8, calories);
        }
 
        Integer step = entity.getStep();
        if (step != null) {
            stmt.bindLong(9, step);
        }
 
        String intensity = entity.getIntensity();
        if (intensity != null) {
            stmt.bindString(10, intensity);
        }
 
        Boolean isDetected = entity.getIsDetected();
        if (isDetected != null) {
            // Same 1/0 encoding as in the other overload; the read side decodes it with
            // getShort(...) != 0.
            stmt.bindLong(11, isDetected ? 1L: 0L);
        }
 
        Long timeStamp = entity.getTimeStamp();
        if (timeStamp != null) {
            stmt.bindLong(12, timeStamp);
        }
 
        Integer saveType = entity.getSaveType();
        if (saveType != null) {
            stmt.bindLong(13, saveType);
        }
 
        Boolean isShow = entity.getIsShow();
        if (isShow != null) {
            stmt.bindLong(14, isShow ? 1L: 0L);
        }
 
        Integer heartRate = entity.getHeartRate();
        if (heartRate != null) {
            stmt.bindLong(15, heartRate);
        }
 
        String filePath = entity.getFilePath();
        if (filePath != null) {
            stmt.bindString(16, filePath);
        }
 
        Integer type = entity.getType();
        if (type != null) {
            stmt.bindLong(17, type);
        }
 
        Integer trainingType = entity.getTrainingType();
        if (trainingType != null) {
            stmt.bindLong(18, trainingType);
        }
 
        Float climb = entity.getClimb();
        if (climb != null) {
            stmt.bindDouble(19, climb);
        }
 
        Integer trainingSeconds = entity.getTrainingSeconds();
        if (trainingSeconds != null) {
            stmt.bindLong(20, trainingSeconds);
        }
 
        Integer averageStepFrequency = entity.getAverageStepFrequency();
        if (averageStepFrequency != null) {
            stmt.bindLong(21, averageStepFrequency);
        }
 
        String stepFrequencyList = entity.getStepFrequencyList();
        if (stepFrequencyList != null) {
            stmt.bindString(22, stepFrequencyList);
        }
 
        Float averageStepStride = entity.getAverageStepStride();
        if (averageStepStride != null) {
            stmt.bindDouble(23, averageStepStride);
        }
 
        String stepStrideList = entity.getStepStrideList();
        if (stepStrideList != null) {
            stmt.bindString(24, stepStrideList);
        }
 
        String hrList = entity.getHrList();
        if (hrList != null) {
            stmt.bindString(25, hrList);
        }
 
        Integer minHr = entity.getMinHr();
        if (minHr != null) {
            stmt.bindLong(26, minHr);
        }
 
        Integer maxHr = entity.getMaxHr();
        if (maxHr != null) {
            stmt.bindLong(27, maxHr);
        }
 
        Integer lightMinutes = entity.getLightMinutes();
        if (lightMinutes != null) {
            stmt.bindLong(28, lightMinutes);
        }
 
        Integer weightMinutes = entity.getWeightMinutes();
        if (weightMinutes != null) {
            stmt.bindLong(29, weightMinutes);
        }
 
        Integer aerobicMinutes = entity.getAerobicMinutes();
        if (aerobicMinutes != null) {
            stmt.bindLong(30, aerobicMinutes);
        }
 
        Integer anaerobicMinutes = entity.getAnaerobicMinutes();
        if (anaerobicMinutes != null) {
            stmt.bindLong(31, anaerobicMinutes);
        }
 
        Integer maxMinutes = entity.getMaxMinutes();
        if (maxMinutes != null) {
            stmt.bindLong(32, maxMinutes);
        }
 
        Integer goalType = entity.getGoalType();
        if (goalType != null) {
            stmt.bindLong(33, goalType);
        }
        // Always bound, and must stay at index 34 to line up with GOAL_VALUE at ordinal 33.
        stmt.bindDouble(34, entity.getGoalValue());
 
        Integer trainingState = entity.getTrainingState();
        if (trainingState != null) {
            stmt.bindLong(35, trainingState);
        }
 
        Long saveTime = entity.getSaveTime();
        if (saveTime != null) {
            stmt.bindLong(36, saveTime);
        }
 
        Integer startDistance = entity.getStartDistance();
        if (startDistance != null) {
            stmt.bindLong(37, startDistance);
        }
 
        Float startCalories = entity.getStartCalories();
        if (startCalories != null) {
            stmt.bindDouble(38, startCalories);
        }
 
        Integer startStep = entity.getStartStep();
        if (startStep != null) {
            stmt.bindLong(39, startStep);
        }
    }

    /**
     * Reads only the primary key, from the first of this entity's columns at position offset;
     * returns null when _id is NULL in the cursor.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset + 0 because _id has ordinal 0; if this table's columns start at cursor position 5
        // in a joined result, the key is read from column 5.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public WorkOutRecordsEntity readEntity(Cursor cursor, int offset) {
        // Builds a new entity by passing all 39 column values to its constructor in ordinal order,
        // so the argument order here must match the constructor's parameter order. Each nullable
        // column is checked with isNull first, so SQL NULL becomes a Java null rather than 0.
        // rawTime and goalValue are read directly because their columns are NOT NULL. Dates are
        // rebuilt from milliseconds, and booleans come from getShort(...) != 0, so a stored 2 also
        // reads as true.
        WorkOutRecordsEntity entity = new WorkOutRecordsEntity(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // rawTime
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // address
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // trainingId
            cursor.isNull(offset + 4) ? null : new java.util.Date(cursor.getLong(offset + 4)), // startDate
            cursor.isNull(offset + 5) ? null : new java.util.Date(cursor.getLong(offset + 5)), // endDate
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // distance
            cursor.isNull(offset + 7) ? null : cursor.getFloat(offset + 7), // calories
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // step
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // intensity
            cursor.isNull(offset + 10) ? null : cursor.getShort(offset + 10) != 0, // isDetected
            cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11), // timeStamp
            cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12), // saveType
            cursor.isNull(offset + 13) ? null : cursor.getShort(offset + 13) != 0, // isShow
            cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14), // heartRate
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // filePath
            cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16), // type
            cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17), // trainingType
            cursor.isNull(offset + 18) ? null : cursor.getFloat(offset + 18), // climb
            cursor.isNull(offset + 19) ? null : cursor.getInt(offset + 19), // trainingSeconds
            cursor.isNull(offset + 20) ? null : cursor.getInt(offset + 20), // averageStepFrequency
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // stepFrequencyList
            cursor.isNull(offset + 22) ? null : cursor.getFloat(offset + 22), // averageStepStride
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // stepStrideList
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // hrList
            cursor.isNull(offset + 25) ? null : cursor.getInt(offset + 25), // minHr
            cursor.isNull(offset + 26) ? null : cursor.getInt(offset + 26), // maxHr
            cursor.isNull(offset + 27) ? null : cursor.getInt(offset + 27), // lightMinutes
            cursor.isNull(offset + 28) ? null : cursor.getInt(offset + 28), // weightMinutes
            cursor.isNull(offset + 29) ? null : cursor.getInt(offset + 29), // aerobicMinutes
            cursor.isNull(offset + 30) ? null : cursor.getInt(offset + 30), // anaerobicMinutes
            cursor.isNull(offset + 31) ? null : cursor.getInt(offset + 31), // maxMinutes
            cursor.isNull(offset + 32) ? null : cursor.getInt(offset + 32), // goalType
            cursor.getFloat(offset + 33), // goalValue
            cursor.isNull(offset + 34) ? null : cursor.getInt(offset + 34), // trainingState
            cursor.isNull(offset + 35) ? null : cursor.getLong(offset + 35), // saveTime
            cursor.isNull(offset + 36) ? null : cursor.getInt(offset + 36), // startDistance
            cursor.isNull(offset + 37) ? null : cursor.getFloat(offset + 37), // startCalories
            cursor.isNull(offset + 38) ? null : cursor.getInt(offset + 38) // startStep
        );
        // With offset 0 for a plain query, the returned entity's address came from cursor column 2
        // and its startStep from column 38.
        return entity;
    }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(WorkOutRecordsEntity entity, long rowId) {
        // Copies the rowid SQLite assigned on insert into the entity's id, so getKey and hasKey
        // report it from then on.
        entity.setId(rowId);
        // Because _id is declared INTEGER PRIMARY KEY, the rowid and the key are the same value,
        // returned boxed as Long.
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(WorkOutRecordsEntity entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(WorkOutRecordsEntity entity) {
        // Unlike getKey, this calls getId() directly, so the entity must not be null; an entity
        // not yet inserted, with a null id, reports false.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Always true, telling the AbstractDao base that rows of this entity may be updated.
        return true;
    }
    

    /**
     * Refreshes an existing entity from the current cursor row instead of creating one, using the
     * same ordinals, null checks and conversions as the constructor-based readEntity. Every setter
     * is called, so a NULL column overwrites the field with null.
     */
    @Override
    public void readEntity(Cursor cursor, WorkOutRecordsEntity entity, int offset) {
        // Overwrites the id too, so after this call the object carries the key of the row it was
        // loaded from.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // No null check: RAW_TIME is NOT NULL and setRawTime takes the primitive value.
        entity.setRawTime(cursor.getLong(offset + 1));
        entity.setAddress(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTrainingId(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        // Same millisecond conversion as when binding: a stored 1000 becomes new Date(1000).
        entity.setStartDate(cursor.isNull(offset + 4) ? null : new java.util.Date(cursor.getLong(offset + 4)));
        entity.setEndDate(cursor.isNull(offset + 5) ? null : new java.util.Date(cursor.getLong(offset + 5)));
        entity.setDistance(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setCalories(cursor.isNull(offset + 7) ? null : cursor.getFloat(offset + 7));
        entity.setStep(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setIntensity(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        // Any non-zero value reads as true; NULL sets the Boolean field to null rather than false.
        entity.setIsDetected(cursor.isNull(offset + 10) ? null : cursor.getShort(offset + 10) != 0);
        entity.setTimeStamp(cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11));
        entity.setSaveType(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
        entity.setIsShow(cursor.isNull(offset + 13) ? null : cursor.getShort(offset + 13) != 0);
        entity.setHeartRate(cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14));
        entity.setFilePath(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setType(cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16));
        entity.setTrainingType(cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17));
        entity.setClimb(cursor.isNull(offset + 18) ? null : cursor.getFloat(offset + 18));
        entity.setTrainingSeconds(cursor.isNull(offset + 19) ? null : cursor.getInt(offset + 19));
        entity.setAverageStepFrequency(cursor.isNull(offset + 20) ? null : cursor.getInt(offset + 20));
        entity.setStepFrequencyList(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setAverageStepStride(cursor.isNull(offset + 22) ? null : cursor.getFloat(offset + 22));
        entity.setStepStrideList(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setHrList(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setMinHr(cursor.isNull(offset + 25) ? null : cursor.getInt(offset + 25));
        entity.setMaxHr(cursor.isNull(offset + 26) ? null : cursor.getInt(offset + 26));
        entity.setLightMinutes(cursor.isNull(offset + 27) ? null : cursor.getInt(offset + 27));
        entity.setWeightMinutes(cursor.isNull(offset + 28) ? null : cursor.getInt(offset + 28));
        entity.setAerobicMinutes(cursor.isNull(offset + 29) ? null : cursor.getInt(offset + 29));
        entity.setAnaerobicMinutes(cursor.isNull(offset + 30) ? null : cursor.getInt(offset + 30));
        entity.setMaxMinutes(cursor.isNull(offset + 31) ? null : cursor.getInt(offset + 31));
        entity.setGoalType(cursor.isNull(offset + 32) ? null : cursor.getInt(offset + 32));
        // GOAL_VALUE is read directly, because its NOT NULL column cannot return SQL NULL.
        entity.setGoalValue(cursor.getFloat(offset + 33));
        entity.setTrainingState(cursor.isNull(offset + 34) ? null : cursor.getInt(offset + 34));
        entity.setSaveTime(cursor.isNull(offset + 35) ? null : cursor.getLong(offset + 35));
        entity.setStartDistance(cursor.isNull(offset + 36) ? null : cursor.getInt(offset + 36));
        entity.setStartCalories(cursor.isNull(offset + 37) ? null : cursor.getFloat(offset + 37));
        // Last column, at offset+38. A field added to the table needs a matching setter call here,
        // an argument in the constructor call above, a bind in both bindValues overloads and a
        // column in createTable.
        entity.setStartStep(cursor.isNull(offset + 38) ? null : cursor.getInt(offset + 38));
    }
}
