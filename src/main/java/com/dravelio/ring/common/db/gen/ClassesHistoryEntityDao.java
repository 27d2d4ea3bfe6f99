/*
 * Maps ClassesHistoryEntity objects to the CLASSES_HISTORY_ENTITY table through greenDAO's
 * AbstractDao. The base class uses bindValues for inserts and updates, readEntity and readKey for
 * query results, and updateKeyAfterInsert to store the assigned id. Ten columns follow the order
 * id, classesId, classesType, classesTitle, spentKcal, spentTime, startTimestamp, classesJson,
 * completeDate, classesIntroduction. The numeric fields other than id and completeDate are
 * primitives stored NOT NULL and handled without null checks, while text and date fields are
 * nullable and checked. The Property ordinals, schema, bind indexes and cursor offsets must stay
 * aligned.
 */
package com.dravelio.ring.common.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dravelio.ring.common.db.entity.ClassesHistoryEntity;

import app.database.DaoSession;

import java.util.Date;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

public class ClassesHistoryEntityDao extends AbstractDao<ClassesHistoryEntity, Long> {
    public static final String TABLENAME = "CLASSES_HISTORY_ENTITY";

    // Column descriptors of the table
    public static class Properties {
        public static final Property idProperty = new Property(0, Long.class, "id", true, "_id");
        /**
         * Integer.TYPE marks a primitive int field, which pairs with a NOT NULL column and an
         * unconditional bind.
         */
        public static final Property classesIdProperty = new Property(1, Integer.TYPE, "classesId", false, "CLASSES_ID");
        public static final Property classesTypeProperty = new Property(2, Integer.TYPE, "classesType", false, "CLASSES_TYPE");
        public static final Property classesTitleProperty = new Property(3, String.class, "classesTitle", false, "CLASSES_TITLE");
        public static final Property spentKcalProperty = new Property(4, Integer.TYPE, "spentKcal", false, "SPENT_KCAL");
        public static final Property spentTimeProperty = new Property(5, Integer.TYPE, "spentTime", false, "SPENT_TIME");
        /**
         * Long.TYPE is a primitive long, so startTimestamp is always bound and read directly as a
         * long.
         */
        public static final Property startTimestampProperty = new Property(6, Long.TYPE, "startTimestamp", false, "START_TIMESTAMP");
        public static final Property classesJsonProperty = new Property(7, String.class, "classesJson", false, "CLASSES_JSON");
        /**
         * Stored as epoch milliseconds in the INTEGER COMPLETE_DATE column and rebuilt with new
         * Date(long).
         */
        public static final Property completeDateProperty = new Property(8, Date.class, "completeDate", false, "COMPLETE_DATE");
        public static final Property classesIntroductionProperty = new Property(9, String.class, "classesIntroduction", false, "CLASSES_INTRODUCTION");
    }

    public ClassesHistoryEntityDao(DaoConfig config, DaoSession session) {
        super(config, session);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        StringBuilder builder = new StringBuilder("CREATE TABLE ");
        builder.append(ifNotExists ? "IF NOT EXISTS " : "");
        builder.append("\"CLASSES_HISTORY_ENTITY\" (");
        // With AUTOINCREMENT, SQLite assigns ids that are never reused after deletes, unlike a
        // plain INTEGER PRIMARY KEY.
        builder.append("\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,");
        // Each NOT NULL column here matches a primitive field that is always bound, so inserts
        // cannot leave these columns empty.
        builder.append("\"CLASSES_ID\" INTEGER NOT NULL ,");
        builder.append("\"CLASSES_TYPE\" INTEGER NOT NULL ,");
        builder.append("\"CLASSES_TITLE\" TEXT,");
        builder.append("\"SPENT_KCAL\" INTEGER NOT NULL ,");
        builder.append("\"SPENT_TIME\" INTEGER NOT NULL ,");
        builder.append("\"START_TIMESTAMP\" INTEGER NOT NULL ,");
        builder.append("\"CLASSES_JSON\" TEXT,");
        builder.append("\"COMPLETE_DATE\" INTEGER,");
        builder.append("\"CLASSES_INTRODUCTION\" TEXT);");
        db.execSQL(builder.toString());
    }

    public static void dropTable(Database db, boolean ifExists) {
        StringBuilder builder = new StringBuilder("DROP TABLE ");
        builder.append(ifExists ? "IF EXISTS " : "");
        builder.append("\"CLASSES_HISTORY_ENTITY\"");
        db.execSQL(builder.toString());
    }

    public Long getKey(ClassesHistoryEntity entity) {
        return entity != null ? entity.getId() : null;
    }

    public boolean hasKey(ClassesHistoryEntity entity) {
        // Calls getId on the entity without a null check, so the entity must not be null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Only the key column at offset is read, so the base DAO can look up an existing instance
        // before building a new one.
        return cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0));
    }

    @Override
    public ClassesHistoryEntity readEntity(Cursor cursor, int offset) {
        // Reads columns offset through offset+9 in order. With offset 0, startTimestamp comes from
        // column 6 and completeDate from column 8. Only the nullable columns are tested with
        // isNull; the primitive ones are read directly.
        return new ClassesHistoryEntity(
                cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)),
                cursor.getInt(offset + 1),
                cursor.getInt(offset + 2),
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
                cursor.getInt(offset + 4),
                cursor.getInt(offset + 5),
                cursor.getLong(offset + 6),
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7),
                cursor.isNull(offset + 8) ? null : new Date(cursor.getLong(offset + 8)),
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9)
        );
    }

    protected final Long updateKeyAfterInsert(ClassesHistoryEntity entity, long rowId) {
        // Stores the generated rowid in the entity and returns it as the key, so the object can be
        // updated or deleted by id afterwards.
        entity.setId(rowId);
        return rowId;
    }

    protected final void bindValues(SQLiteStatement stmt, ClassesHistoryEntity entity) {
        // Clears earlier bindings first, because a null title, JSON, date or introduction is
        // simply left unbound and must end up NULL rather than keeping a prior entity's value.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Bind indexes are the property ordinal plus one, so classesId at ordinal 1 binds at index
        // 2.
        stmt.bindLong(2, entity.getClassesId());
        stmt.bindLong(3, entity.getClassesType());
        String title = entity.getClassesTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }
        stmt.bindLong(5, entity.getSpentKcal());
        stmt.bindLong(6, entity.getSpentTime());
        stmt.bindLong(7, entity.getStartTimestamp());
        String classesJson = entity.getClassesJson();
        if (classesJson != null) {
            stmt.bindString(8, classesJson);
        }
        Date completeDate = entity.getCompleteDate();
        if (completeDate != null) {
            // The date is written as its millisecond value, which is what readEntity passes back
            // to new Date.
            stmt.bindLong(9, completeDate.getTime());
        }
        String classesIntroduction = entity.getClassesIntroduction();
        if (classesIntroduction != null) {
            stmt.bindString(10, classesIntroduction);
        }
    }

    /**
     * Same logic as the SQLiteStatement overload but for greenDAO's DatabaseStatement, and both
     * must change together when columns change.
     */
    protected final void bindValues(DatabaseStatement stmt, ClassesHistoryEntity entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getClassesId());
        stmt.bindLong(3, entity.getClassesType());
        String title = entity.getClassesTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }
        stmt.bindLong(5, entity.getSpentKcal());
        stmt.bindLong(6, entity.getSpentTime());
        stmt.bindLong(7, entity.getStartTimestamp());
        String classesJson = entity.getClassesJson();
        if (classesJson != null) {
            stmt.bindString(8, classesJson);
        }
        Date completeDate = entity.getCompleteDate();
        if (completeDate != null) {
            stmt.bindLong(9, completeDate.getTime());
        }
        String classesIntroduction = entity.getClassesIntroduction();
        if (classesIntroduction != null) {
            stmt.bindString(10, classesIntroduction);
        }
    }

    @Override
    public void readEntity(Cursor cursor, ClassesHistoryEntity entity, int offset) {
        // Refills an existing instance from the row at offset, using the same column order and
        // null rules as the constructor-based readEntity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setClassesId(cursor.getInt(offset + 1));
        entity.setClassesType(cursor.getInt(offset + 2));
        entity.setClassesTitle(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSpentKcal(cursor.getInt(offset + 4));
        entity.setSpentTime(cursor.getInt(offset + 5));
        entity.setStartTimestamp(cursor.getLong(offset + 6));
        entity.setClassesJson(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCompleteDate(cursor.isNull(offset + 8) ? null : new Date(cursor.getLong(offset + 8)));
        entity.setClassesIntroduction(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
    }

}
