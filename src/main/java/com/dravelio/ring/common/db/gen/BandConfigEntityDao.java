/*
 * Maps BandConfigEntity objects to rows of the SQLite table BAND_CONFIG_ENTITY for greenDAO's
 * AbstractDao. Eleven columns, including a BLOB for the features bytes, share one order across the
 * schema, the Properties ordinals, the bind indexes (ordinal plus one) and the cursor offsets. The
 * base class binds entities for inserts and updates, writes the assigned rowid back through
 * updateKeyAfterInsert, and builds or refreshes entities through the two readEntity methods. Only
 * the _id key and pid have special handling; every other column is nullable and is skipped when
 * null.
 */
package com.dravelio.ring.common.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dravelio.ring.common.db.entity.BandConfigEntity;

import app.database.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class BandConfigEntityDao extends AbstractDao<BandConfigEntity, Long> {

    public static final String TABLENAME = "BAND_CONFIG_ENTITY";

    /**
     * Ordinals fix each column's place. Features is the only byte[] property and maps to a BLOB
     * column, and Pid is the only primitive, NOT NULL field besides the key handling.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property BandId = new Property(1, Integer.class, "bandId", false, "BAND_ID");
        public final static Property BroadcastName = new Property(2, String.class, "broadcastName", false, "BROADCAST_NAME");
        public final static Property FirmwareType = new Property(3, String.class, "firmwareType", false, "FIRMWARE_TYPE");
        public final static Property Logo = new Property(4, String.class, "logo", false, "LOGO");
        public final static Property Colors = new Property(5, String.class, "colors", false, "COLORS");
        /**
         * UpdateTime is kept as a plain Long in an INTEGER column; unlike Date properties, it gets
         * no conversion when bound or read.
         */
        public final static Property UpdateTime = new Property(6, Long.class, "updateTime", false, "UPDATE_TIME");
        public final static Property Mcu = new Property(7, Integer.class, "mcu", false, "MCU");
        public final static Property McuPlatform = new Property(8, String.class, "mcuPlatform", false, "MCU_PLATFORM");
        public final static Property Pid = new Property(9, int.class, "pid", false, "PID");
        public final static Property Features = new Property(10, byte[].class, "features", false, "FEATURES");
    }

    public BandConfigEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, creation is a no-op when the table exists; with false, SQLite
        // reports an error in that case.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Column order must match the Properties ordinals, the bind indexes minus one, and the
        // cursor offsets in both readEntity methods.
        db.execSQL("CREATE TABLE " + constraint + "\"BAND_CONFIG_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"BAND_ID\" INTEGER," + // 1: bandId
                "\"BROADCAST_NAME\" TEXT," + // 2: broadcastName
                "\"FIRMWARE_TYPE\" TEXT," + // 3: firmwareType
                "\"LOGO\" TEXT," + // 4: logo
                "\"COLORS\" TEXT," + // 5: colors
                "\"UPDATE_TIME\" INTEGER," + // 6: updateTime
                "\"MCU\" INTEGER," + // 7: mcu
                "\"MCU_PLATFORM\" TEXT," + // 8: mcuPlatform
                "\"PID\" INTEGER NOT NULL ," + // 9: pid
                "\"FEATURES\" BLOB);"); // 10: features
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists true tolerates a missing table; with false, SQLite raises an error if the table
        // is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BAND_CONFIG_ENTITY\"";
        db.execSQL(sql);
    }

    /**
     * Binds one entity into an insert or update statement; each nullable field is bound at its
     * ordinal plus one only when present, so a null leaves its slot NULL after the clear.
     */
    protected final void bindValues(SQLiteStatement stmt, BandConfigEntity entity) {
        // Without this clear, a reused statement would keep the previous entity's value in any
        // slot whose field is now null.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Integer bandId = entity.getBandId();
        if (bandId != null) {
            stmt.bindLong(2, bandId);
        }

        String broadcastName = entity.getBroadcastName();
        if (broadcastName != null) {
            stmt.bindString(3, broadcastName);
        }

        String firmwareType = entity.getFirmwareType();
        if (firmwareType != null) {
            stmt.bindString(4, firmwareType);
        }

        String logo = entity.getLogo();
        if (logo != null) {
            stmt.bindString(5, logo);
        }

        String colors = entity.getColors();
        if (colors != null) {
            stmt.bindString(6, colors);
        }

        Long updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindLong(7, updateTime);
        }

        Integer mcu = entity.getMcu();
        if (mcu != null) {
            stmt.bindLong(8, mcu);
        }

        String mcuPlatform = entity.getMcuPlatform();
        if (mcuPlatform != null) {
            stmt.bindString(9, mcuPlatform);
        }
        // pid is bound unconditionally because it is a primitive int for a NOT NULL column.
        stmt.bindLong(10, entity.getPid());

        byte[] features = entity.getFeatures();
        if (features != null) {
            // The byte array is bound as a BLOB; a null array leaves the column NULL.
            stmt.bindBlob(11, features);
        }
    }

    /**
     * Same binding for greenDAO's DatabaseStatement wrapper; any change to one overload needs the
     * same change in the other.
     */
    protected final void bindValues(DatabaseStatement stmt, BandConfigEntity entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Integer bandId = entity.getBandId();
        if (bandId != null) {
            stmt.bindLong(2, bandId);
        }

        String broadcastName = entity.getBroadcastName();
        if (broadcastName != null) {
            stmt.bindString(3, broadcastName);
        }

        String firmwareType = entity.getFirmwareType();
        if (firmwareType != null) {
            stmt.bindString(4, firmwareType);
        }

        String logo = entity.getLogo();
        if (logo != null) {
            stmt.bindString(5, logo);
        }

        String colors = entity.getColors();
        if (colors != null) {
            stmt.bindString(6, colors);
        }

        Long updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindLong(7, updateTime);
        }

        Integer mcu = entity.getMcu();
        if (mcu != null) {
            stmt.bindLong(8, mcu);
        }

        String mcuPlatform = entity.getMcuPlatform();
        if (mcuPlatform != null) {
            stmt.bindString(9, mcuPlatform);
        }
        stmt.bindLong(10, entity.getPid());

        byte[] features = entity.getFeatures();
        if (features != null) {
            stmt.bindBlob(11, features);
        }
    }

    /**
     * Writes the rowid SQLite assigned back into the entity and returns it as the key; for
     * example, rowid 12 becomes id 12.
     */
    protected final Long updateKeyAfterInsert(BandConfigEntity entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    /**
     * Returns null for a null entity, while hasKey requires a non-null one.
     */
    public Long getKey(BandConfigEntity entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    public boolean hasKey(BandConfigEntity entity) {
        return entity.getId() != null;
    }

    /**
     * Returning true lets the base DAO write the key and other values into an existing instance.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Builds a new entity from the 11 columns starting at offset; with offset 0, pid is column 9
     * and features is column 10. The isNull tests keep NULL columns null rather than a value from
     * a primitive getter.
     */
    @Override
    public BandConfigEntity readEntity(Cursor cursor, int offset) {
        BandConfigEntity entity = new BandConfigEntity( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // bandId
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // broadcastName
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // firmwareType
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // logo
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // colors
                cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // updateTime
                cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // mcu
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // mcuPlatform
                cursor.getInt(offset + 9), // pid
                cursor.isNull(offset + 10) ? null : cursor.getBlob(offset + 10) // features
        );
        return entity;
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * Refreshes an existing entity in place from the row at offset, overwriting every field,
     * including with null where the column is NULL.
     */
    @Override
    public void readEntity(Cursor cursor, BandConfigEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setBandId(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setBroadcastName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setFirmwareType(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setLogo(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setColors(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setUpdateTime(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setMcu(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setMcuPlatform(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setPid(cursor.getInt(offset + 9));
        entity.setFeatures(cursor.isNull(offset + 10) ? null : cursor.getBlob(offset + 10));
    }

}
