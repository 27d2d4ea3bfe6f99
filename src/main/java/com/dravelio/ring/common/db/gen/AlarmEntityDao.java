/*
 * Maps AlarmEntity objects to rows of the SQLite table ALARM_ENTITY for greenDAO's AbstractDao.
 * The schema, the Properties ordinals, the bind indexes (ordinal plus one) and the cursor offsets
 * all follow one seven-column order, so they must change together. The base class binds entities
 * for writes, stores the assigned rowid through updateKeyAfterInsert, and builds or refreshes
 * entities from cursors through the readEntity methods.
 */
package com.dravelio.ring.common.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dravelio.ring.common.db.entity.AlarmEntity;

import app.database.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class AlarmEntityDao extends AbstractDao<AlarmEntity, Long> {

    public static final String TABLENAME = "ALARM_ENTITY";

    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Hour = new Property(1, Integer.class, "hour", false, "HOUR");
        public final static Property Minute = new Property(2, Integer.class, "minute", false, "MINUTE");
        public final static Property RepeatMode = new Property(3, String.class, "repeatMode", false, "REPEAT_MODE");
        public final static Property Repeat = new Property(4, Integer.class, "repeat", false, "REPEAT");
        /**
         * SwitchOn is a nullable Boolean kept in an INTEGER column as 1 or 0.
         */
        public final static Property SwitchOn = new Property(5, Boolean.class, "switchOn", false, "SWITCH_ON");
        /**
         * Alarm_id is a primitive int in its own NOT NULL column, separate from the _id primary
         * key that SQLite assigns.
         */
        public final static Property Alarm_id = new Property(6, int.class, "alarm_id", false, "ALARM_ID");
    }

    public AlarmEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Column order here must match the Properties ordinals and the bind indexes minus one;
        // with ifNotExists true, an existing table is left as it is.
        db.execSQL("CREATE TABLE " + constraint + "\"ALARM_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"HOUR\" INTEGER," + // 1: hour
                "\"MINUTE\" INTEGER," + // 2: minute
                "\"REPEAT_MODE\" TEXT," + // 3: repeatMode
                "\"REPEAT\" INTEGER," + // 4: repeat
                "\"SWITCH_ON\" INTEGER," + // 5: switchOn
                "\"ALARM_ID\" INTEGER NOT NULL );"); // 6: alarm_id
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ALARM_ENTITY\"";
        db.execSQL(sql);
    }

    /**
     * Clears old bindings, then binds each non-null field at its ordinal plus one; a null field
     * stays unbound and becomes NULL, and a null id lets SQLite assign the rowid.
     */
    protected final void bindValues(SQLiteStatement stmt, AlarmEntity entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Integer hour = entity.getHour();
        if (hour != null) {
            stmt.bindLong(2, hour);
        }

        Integer minute = entity.getMinute();
        if (minute != null) {
            stmt.bindLong(3, minute);
        }

        String repeatMode = entity.getRepeatMode();
        if (repeatMode != null) {
            stmt.bindString(4, repeatMode);
        }

        Integer repeat = entity.getRepeat();
        if (repeat != null) {
            stmt.bindLong(5, repeat);
        }

        Boolean switchOn = entity.getSwitchOn();
        if (switchOn != null) {
            // true binds 1 and false binds 0, while a null Boolean binds nothing, so the column
            // holds NULL rather than false.
            stmt.bindLong(6, switchOn ? 1L : 0L);
        }
        stmt.bindLong(7, entity.getAlarm_id());
    }

    /**
     * Twin of the overload above for greenDAO's DatabaseStatement; both must stay in step.
     */
    protected final void bindValues(DatabaseStatement stmt, AlarmEntity entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Integer hour = entity.getHour();
        if (hour != null) {
            stmt.bindLong(2, hour);
        }

        Integer minute = entity.getMinute();
        if (minute != null) {
            stmt.bindLong(3, minute);
        }

        String repeatMode = entity.getRepeatMode();
        if (repeatMode != null) {
            stmt.bindString(4, repeatMode);
        }

        Integer repeat = entity.getRepeat();
        if (repeat != null) {
            stmt.bindLong(5, repeat);
        }

        Boolean switchOn = entity.getSwitchOn();
        if (switchOn != null) {
            stmt.bindLong(6, switchOn ? 1L : 0L);
        }
        stmt.bindLong(7, entity.getAlarm_id());
    }

    /**
     * Stores the rowid from the insert as the entity's id and returns it as the key; for example,
     * row 3 gives id 3.
     */
    protected final Long updateKeyAfterInsert(AlarmEntity entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    /**
     * A null entity gives a null key, while hasKey needs a non-null entity.
     */
    public Long getKey(AlarmEntity entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    public boolean hasKey(AlarmEntity entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Builds a new entity from the seven columns starting at offset. Nullable columns are checked
     * with isNull first because the primitive cursor getters cannot return null.
     */
    @Override
    public AlarmEntity readEntity(Cursor cursor, int offset) {
        AlarmEntity entity = new AlarmEntity( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // hour
                cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // minute
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // repeatMode
                cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // repeat
                cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0, // switchOn
                cursor.getInt(offset + 6) // alarm_id
        );
        return entity;
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * Refreshes an existing entity in place from the row at offset, in the same order and with the
     * same null checks as the constructor form.
     */
    @Override
    public void readEntity(Cursor cursor, AlarmEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setHour(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setMinute(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setRepeatMode(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setRepeat(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        // Any nonzero stored value reads as true, so 2 becomes true, and NULL stays null.
        entity.setSwitchOn(cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0);
        entity.setAlarm_id(cursor.getInt(offset + 6));
    }

}
