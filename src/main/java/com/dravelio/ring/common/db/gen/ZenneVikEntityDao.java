/*
 * Persists ZenneVikEntity objects in the DAILY_TAG_ENTITY table for greenDAO's AbstractDao, which
 * calls the hooks here when it inserts, updates, loads and refreshes entities. Each row has a Long
 * key in _id, a Date stored as epoch milliseconds in a UNIQUE DATE column, an Integer moodValue
 * and sixteen nullable TEXT columns: userDairy and fifteen tag strings. Writes go through
 * bindValues, which fills parameters 1 to 19 in Properties order, and reads go through readEntity,
 * which takes columns offset+0 to offset+18 in that same order. The table has to be created with
 * createTable before any query. The column order in the CREATE statement, Properties, both
 * bindValues overloads and both readEntity methods must stay aligned, because a column added to
 * one without the others shifts every later index.
 */
package com.dravelio.ring.common.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dravelio.ring.common.db.entity.ZenneVikEntity;

import app.database.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "DAILY_TAG_ENTITY".
 */
public class ZenneVikEntityDao extends AbstractDao<ZenneVikEntity, Long> {

    /**
     * Name of the table that holds ZenneVikEntity rows; the CREATE and DROP statements below
     * repeat this string, so renaming the table means changing all three.
     */
    public static final String TABLENAME = "DAILY_TAG_ENTITY";

    /**
     * Properties of entity ZenneVikEntity.<br/>
     * Can be used for referencing column names.
     */
    public static class Properties {
        /**
         * Primary key stored in _id; ordinal 0 corresponds to bind parameter 1 and cursor column
         * offset+0, and every later Property keeps that plus-one relation.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Stored as INTEGER milliseconds since the epoch, so query conditions on this Property
         * compare millisecond values; new Date(86400000L) is stored as 86400000.
         */
        public final static Property Date = new Property(1, java.util.Date.class, "date", false, "DATE");
        /**
         * Stored as INTEGER and read back with getInt; a null moodValue is kept as NULL rather
         * than 0.
         */
        public final static Property MoodValue = new Property(2, Integer.class, "moodValue", false, "MOOD_VALUE");
        public final static Property UserDairy = new Property(3, String.class, "userDairy", false, "USER_DAIRY");
        /**
         * From this ordinal through 18 every column is plain TEXT; this DAO stores and returns the
         * strings unchanged and doesn't look at what is inside them.
         */
        public final static Property SelectedDefaultFeelingTags = new Property(4, String.class, "selectedDefaultFeelingTags", false, "SELECTED_DEFAULT_FEELING_TAGS");
        public final static Property SelectedCustomFeelingTags = new Property(5, String.class, "selectedCustomFeelingTags", false, "SELECTED_CUSTOM_FEELING_TAGS");
        public final static Property CustomFeelingTags = new Property(6, String.class, "CustomFeelingTags", false, "CUSTOM_FEELING_TAGS");
        public final static Property SelectedDefaultEatTags = new Property(7, String.class, "selectedDefaultEatTags", false, "SELECTED_DEFAULT_EAT_TAGS");
        public final static Property SelectedCustomEatTags = new Property(8, String.class, "selectedCustomEatTags", false, "SELECTED_CUSTOM_EAT_TAGS");
        public final static Property CustomEatTags = new Property(9, String.class, "CustomEatTags", false, "CUSTOM_EAT_TAGS");
        public final static Property SelectedDefaultEntertainmentTags = new Property(10, String.class, "selectedDefaultEntertainmentTags", false, "SELECTED_DEFAULT_ENTERTAINMENT_TAGS");
        public final static Property SelectedCustomEntertainmentTags = new Property(11, String.class, "selectedCustomEntertainmentTags", false, "SELECTED_CUSTOM_ENTERTAINMENT_TAGS");
        public final static Property CustomEntertainmentTags = new Property(12, String.class, "CustomEntertainmentTags", false, "CUSTOM_ENTERTAINMENT_TAGS");
        public final static Property SelectedDefaultExerciseTags = new Property(13, String.class, "selectedDefaultExerciseTags", false, "SELECTED_DEFAULT_EXERCISE_TAGS");
        public final static Property SelectedCustomExerciseTags = new Property(14, String.class, "selectedCustomExerciseTags", false, "SELECTED_CUSTOM_EXERCISE_TAGS");
        public final static Property CustomExerciseTags = new Property(15, String.class, "CustomExerciseTags", false, "CUSTOM_EXERCISE_TAGS");
        public final static Property SelectedDefaultSymptomsTags = new Property(16, String.class, "selectedDefaultSymptomsTags", false, "SELECTED_DEFAULT_SYMPTOMS_TAGS");
        public final static Property SelectedCustomSymptomsTags = new Property(17, String.class, "selectedCustomSymptomsTags", false, "SELECTED_CUSTOM_SYMPTOMS_TAGS");
        public final static Property CustomSymptomsTags = new Property(18, String.class, "CustomSymptomsTags", false, "CUSTOM_SYMPTOMS_TAGS");
    }


    /**
     * Only forwards to AbstractDao; the DaoConfig supplies the column metadata and statements that
     * the bind and read methods below use.
     */
    public ZenneVikEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, nothing happens when the table already exists; with false, a
        // repeated call fails.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // DATE is UNIQUE, so two rows can't share the same millisecond value: a second insert with
        // Date(1000) fails, while Date(1000) and Date(1001) are both accepted even though they
        // fall in the same second. SQLite doesn't treat NULLs as equal under UNIQUE, so several
        // rows may have no date.
        db.execSQL("CREATE TABLE " + constraint + "\"DAILY_TAG_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"DATE\" INTEGER UNIQUE ," + // 1: date
                "\"MOOD_VALUE\" INTEGER," + // 2: moodValue
                "\"USER_DAIRY\" TEXT," + // 3: userDairy
                "\"SELECTED_DEFAULT_FEELING_TAGS\" TEXT," + // 4: selectedDefaultFeelingTags
                "\"SELECTED_CUSTOM_FEELING_TAGS\" TEXT," + // 5: selectedCustomFeelingTags
                "\"CUSTOM_FEELING_TAGS\" TEXT," + // 6: CustomFeelingTags
                "\"SELECTED_DEFAULT_EAT_TAGS\" TEXT," + // 7: selectedDefaultEatTags
                "\"SELECTED_CUSTOM_EAT_TAGS\" TEXT," + // 8: selectedCustomEatTags
                "\"CUSTOM_EAT_TAGS\" TEXT," + // 9: CustomEatTags
                "\"SELECTED_DEFAULT_ENTERTAINMENT_TAGS\" TEXT," + // 10: selectedDefaultEntertainmentTags
                "\"SELECTED_CUSTOM_ENTERTAINMENT_TAGS\" TEXT," + // 11: selectedCustomEntertainmentTags
                "\"CUSTOM_ENTERTAINMENT_TAGS\" TEXT," + // 12: CustomEntertainmentTags
                "\"SELECTED_DEFAULT_EXERCISE_TAGS\" TEXT," + // 13: selectedDefaultExerciseTags
                "\"SELECTED_CUSTOM_EXERCISE_TAGS\" TEXT," + // 14: selectedCustomExerciseTags
                "\"CUSTOM_EXERCISE_TAGS\" TEXT," + // 15: CustomExerciseTags
                "\"SELECTED_DEFAULT_SYMPTOMS_TAGS\" TEXT," + // 16: selectedDefaultSymptomsTags
                "\"SELECTED_CUSTOM_SYMPTOMS_TAGS\" TEXT," + // 17: selectedCustomSymptomsTags
                "\"CUSTOM_SYMPTOMS_TAGS\" TEXT);"); // 18: CustomSymptomsTags
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Removes the table and every stored entry; with ifExists false, SQLite raises an error
        // when the table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DAILY_TAG_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ZenneVikEntity entity) {
        // The statement is reused, and null fields below are skipped rather than bound, so without
        // this clear a null field would carry over the previous entity's value; cleared parameters
        // are written as NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // When id is null, parameter 1 stays NULL, so on insert SQLite assigns the next rowid,
        // which updateKeyAfterInsert then puts into the entity.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        java.util.Date date = entity.getDate();
        if (date != null) {
            // Only the instant in milliseconds from getTime() is stored, and that exact value is
            // what the UNIQUE constraint on DATE compares.
            stmt.bindLong(2, date.getTime());
        }
 
        Integer moodValue = entity.getMoodValue();
        if (moodValue != null) {
            // The Integer is widened to long for binding, and readEntity narrows it back with
            // getInt, which gives the same number for every int value.
            stmt.bindLong(3, moodValue);
        }
 
        String userDairy = entity.getUserDairy();
        if (userDairy != null) {
            // A null string leaves the parameter NULL, and readEntity then returns null for it,
            // never an empty string.
            stmt.bindString(4, userDairy);
        }
 
        String selectedDefaultFeelingTags = entity.getSelectedDefaultFeelingTags();
        if (selectedDefaultFeelingTags != null) {
            stmt.bindString(5, selectedDefaultFeelingTags);
        }
 
        String selectedCustomFeelingTags = entity.getSelectedCustomFeelingTags();
        if (selectedCustomFeelingTags != null) {
            stmt.bindString(6, selectedCustomFeelingTags);
        }
 
        String CustomFeelingTags = entity.getCustomFeelingTags();
        if (CustomFeelingTags != null) {
            // Parameter 7 for ordinal 6; each column binds at its ordinal plus one, ending with
            // parameter 19 for ordinal 18.
            stmt.bindString(7, CustomFeelingTags);
        }
 
        String selectedDefaultEatTags = entity.getSelectedDefaultEatTags();
        if (selectedDefaultEatTags != null) {
            stmt.bindString(8, selectedDefaultEatTags);
        }
 
        String selectedCustomEatTags = entity.getSelectedCustomEatTags();
        if (selectedCustomEatTags != null) {
            stmt.bindString(9, selectedCustomEatTags);
        }
 
        String CustomEatTags = entity.getCustomEatTags();
        if (CustomEatTags != null) {
            stmt.bindString(10, CustomEatTags);
        }
 
        String selectedDefaultEntertainmentTags = entity.getSelectedDefaultEntertainmentTags();
        if (selectedDefaultEntertainmentTags != null) {
            stmt.bindString(11, selectedDefaultEntertainmentTags);
        }
 
        String selectedCustomEntertainmentTags = entity.getSelectedCustomEntertainmentTags();
        if (selectedCustomEntertainmentTags != null) {
            stmt.bindString(12, selectedCustomEntertainmentTags);
        }
 
        String CustomEntertainmentTags = entity.getCustomEntertainmentTags();
        if (CustomEntertainmentTags != null) {
            stmt.bindString(13, CustomEntertainmentTags);
        }
 
        String selectedDefaultExerciseTags = entity.getSelectedDefaultExerciseTags();
        if (selectedDefaultExerciseTags != null) {
            stmt.bindString(14, selectedDefaultExerciseTags);
        }
 
        String selectedCustomExerciseTags = entity.getSelectedCustomExerciseTags();
        if (selectedCustomExerciseTags != null) {
            stmt.bindString(15, selectedCustomExerciseTags);
        }
 
        String CustomExerciseTags = entity.getCustomExerciseTags();
        if (CustomExerciseTags != null) {
            stmt.bindString(16, CustomExerciseTags);
        }
 
        String selectedDefaultSymptomsTags = entity.getSelectedDefaultSymptomsTags();
        if (selectedDefaultSymptomsTags != null) {
            stmt.bindString(17, selectedDefaultSymptomsTags);
        }
 
        String selectedCustomSymptomsTags = entity.getSelectedCustomSymptomsTags();
        if (selectedCustomSymptomsTags != null) {
            stmt.bindString(18, selectedCustomSymptomsTags);
        }
 
        String CustomSymptomsTags = entity.getCustomSymptomsTags();
        if (CustomSymptomsTags != null) {
            // Parameter 19 is the last one; a new column would need parameter 20 here, the same in
            // the SQLiteStatement overload, a new CREATE column and a new constructor argument in
            // readEntity.
            stmt.bindString(19, CustomSymptomsTags);
        }
    }

    /**
     * Binds the same nineteen parameters as the DatabaseStatement overload, but for the plain
     * Android statement type; both methods must change together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ZenneVikEntity entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        java.util.Date date = entity.getDate();
        if (date != null) {
            stmt.bindLong(2, date.getTime());
        }
 
        Integer moodValue = entity.getMoodValue();
        if (moodValue != null) {
            stmt.bindLong(3, moodValue);
        }
 
        String userDairy = entity.getUserDairy();
        if (userDairy != null) {
            stmt.bindString(4, userDairy);
        }
 
        String selectedDefaultFeelingTags = entity.getSelectedDefaultFeelingTags();
        if (selectedDefaultFeelingTags != null) {
            stmt.bindString(5, selectedDefaultFeelingTags);
        }
 
        String selectedCustomFeelingTags = entity.getSelectedCustomFeelingTags();
        if (selectedCustomFeelingTags != null) {
            stmt.bindString(6, selectedCustomFeelingTags);
        }
 
        String CustomFeelingTags = entity.getCustomFeelingTags();
        if (CustomFeelingTags != null) {
            stmt.bindString(7, CustomFeelingTags);
        }
 
        String selectedDefaultEatTags = entity.getSelectedDefaultEatTags();
        if (selectedDefaultEatTags != null) {
            stmt.bindString(8, selectedDefaultEatTags);
        }
 
        String selectedCustomEatTags = entity.getSelectedCustomEatTags();
        if (selectedCustomEatTags != null) {
            stmt.bindString(9, selectedCustomEatTags);
        }
 
        String CustomEatTags = entity.getCustomEatTags();
        if (CustomEatTags != null) {
            stmt.bindString(10, CustomEatTags);
        }
 
        String selectedDefaultEntertainmentTags = entity.getSelectedDefaultEntertainmentTags();
        if (selectedDefaultEntertainmentTags != null) {
            stmt.bindString(11, selectedDefaultEntertainmentTags);
        }
 
        String selectedCustomEntertainmentTags = entity.getSelectedCustomEntertainmentTags();
        if (selectedCustomEntertainmentTags != null) {
            stmt.bindString(12, selectedCustomEntertainmentTags);
        }
 
        String CustomEntertainmentTags = entity.getCustomEntertainmentTags();
        if (CustomEntertainmentTags != null) {
            stmt.bindString(13, CustomEntertainmentTags);
        }
 
        String selectedDefaultExerciseTags = entity.getSelectedDefaultExerciseTags();
        if (selectedDefaultExerciseTags != null) {
            stmt.bindString(14, selectedDefaultExerciseTags);
        }
 
        String selectedCustomExerciseTags = entity.getSelectedCustomExerciseTags();
        if (selectedCustomExerciseTags != null) {
            stmt.bindString(15, selectedCustomExerciseTags);
        }
 
        String CustomExerciseTags = entity.getCustomExerciseTags();
        if (CustomExerciseTags != null) {
            stmt.bindString(16, CustomExerciseTags);
        }
 
        String selectedDefaultSymptomsTags = entity.getSelectedDefaultSymptomsTags();
        if (selectedDefaultSymptomsTags != null) {
            stmt.bindString(17, selectedDefaultSymptomsTags);
        }
 
        String selectedCustomSymptomsTags = entity.getSelectedCustomSymptomsTags();
        if (selectedCustomSymptomsTags != null) {
            stmt.bindString(18, selectedCustomSymptomsTags);
        }
 
        String CustomSymptomsTags = entity.getCustomSymptomsTags();
        if (CustomSymptomsTags != null) {
            stmt.bindString(19, CustomSymptomsTags);
        }
    }

    @Override
    public ZenneVikEntity readEntity(Cursor cursor, int offset) {
        // Arguments are passed in the entity constructor's parameter order, which has to match the
        // column order: a NULL column gives null, a DATE value is turned back into a new Date from
        // its milliseconds, and moodValue is narrowed with getInt.
        ZenneVikEntity entity = new ZenneVikEntity(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : new java.util.Date(cursor.getLong(offset + 1)), // date
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // moodValue
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // userDairy
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // selectedDefaultFeelingTags
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // selectedCustomFeelingTags
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // CustomFeelingTags
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // selectedDefaultEatTags
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // selectedCustomEatTags
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // CustomEatTags
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // selectedDefaultEntertainmentTags
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // selectedCustomEntertainmentTags
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // CustomEntertainmentTags
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // selectedDefaultExerciseTags
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // selectedCustomExerciseTags
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // CustomExerciseTags
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // selectedDefaultSymptomsTags
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // selectedCustomSymptomsTags
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18) // CustomSymptomsTags
        );
        return entity;
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset+0, and a NULL key comes back as null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }
    
    @Override
    protected final Long updateKeyAfterInsert(ZenneVikEntity entity, long rowId) {
        // Receives the row id of the inserted row; because _id is the rowid, this is the stored
        // key, so rowId 7 sets id to 7 and returns 7.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ZenneVikEntity entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ZenneVikEntity entity) {
        // Dereferences entity, so it must not be null, unlike getKey; any non-null id, 0 included,
        // counts as a key.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao refresh an existing instance in place through the
        // three-argument readEntity.
        return true;
    }
    

    /**
     * Overwrites every field of the given instance, id included, so fields whose columns are NULL
     * are reset to null rather than left as they were.
     */
    @Override
    public void readEntity(Cursor cursor, ZenneVikEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // Builds a new Date from the stored milliseconds instead of changing the entity's current
        // Date object.
        entity.setDate(cursor.isNull(offset + 1) ? null : new java.util.Date(cursor.getLong(offset + 1)));
        // Uses the same getInt narrowing as the constructor path, so both read methods give the
        // same moodValue for a row.
        entity.setMoodValue(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setUserDairy(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSelectedDefaultFeelingTags(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSelectedCustomFeelingTags(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCustomFeelingTags(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setSelectedDefaultEatTags(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setSelectedCustomEatTags(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setCustomEatTags(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setSelectedDefaultEntertainmentTags(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setSelectedCustomEntertainmentTags(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setCustomEntertainmentTags(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setSelectedDefaultExerciseTags(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setSelectedCustomExerciseTags(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setCustomExerciseTags(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setSelectedDefaultSymptomsTags(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setSelectedCustomSymptomsTags(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setCustomSymptomsTags(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
    }
}
