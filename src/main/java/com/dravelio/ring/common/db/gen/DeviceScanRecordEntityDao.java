/*
 * Maps DeviceScanRecordEntity objects to and from the DEVICE_SCAN_RECORD_ENTITY SQLite table for
 * greenDAO's AbstractDao. The base class calls bindValues to write an entity into a prepared
 * statement, the readEntity methods to build or refill one from a cursor row, and
 * updateKeyAfterInsert after an insert. A column's ordinal in Properties fixes its place in
 * createTable, its 1-based bind parameter (ordinal plus one) and its cursor position (offset plus
 * ordinal), so all four must change together.
 */
package com.dravelio.ring.common.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dravelio.ring.common.db.entity.DeviceScanRecordEntity;

import app.database.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "DEVICE_SCAN_RECORD_ENTITY".
 */
public class DeviceScanRecordEntityDao extends AbstractDao<DeviceScanRecordEntity, Long> {

    /**
     * The same name appears again as a literal inside createTable and dropTable, so renaming the
     * table means editing all three places.
     */
    public static final String TABLENAME = "DEVICE_SCAN_RECORD_ENTITY";

    /**
     * Properties of entity DeviceScanRecordEntity.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the key, mapped to the _id column. It is bound as parameter 1 and read at
         * offset + 0.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Address = new Property(2, String.class, "address", false, "ADDRESS");
        /**
         * Raw bytes stored in a BLOB column. The array is bound and read back whole, with no
         * decoding here.
         */
        public final static Property ScanRecord = new Property(3, byte[].class, "scanRecord", false, "SCAN_RECORD");
    }


    public DeviceScanRecordEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, calling this on a database that already has the table does
        // nothing instead of raising an SQL error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id INTEGER PRIMARY KEY makes the column an alias of SQLite's row id, so an insert that
        // leaves it NULL gets the next row id automatically.
        db.execSQL("CREATE TABLE " + constraint + "\"DEVICE_SCAN_RECORD_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"ADDRESS\" TEXT," + // 2: address
                "\"SCAN_RECORD\" BLOB);"); // 3: scanRecord
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DEVICE_SCAN_RECORD_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DeviceScanRecordEntity entity) {
        // The statement is reused across entities. Clearing it first means every column skipped
        // below because its value is null is written as SQL NULL, rather than keeping the previous
        // entity's value.
        stmt.clearBindings();

        // A null id leaves parameter 1 NULL, which lets SQLite assign the row id on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(3, address);
        }

        byte[] scanRecord = entity.getScanRecord();
        if (scanRecord != null) {
            stmt.bindBlob(4, scanRecord);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DeviceScanRecordEntity entity) {
        // Same binding as the DatabaseStatement overload above, but for Android's SQLiteStatement.
        // The two overloads must keep identical indexes and null handling.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(3, address);
        }

        byte[] scanRecord = entity.getScanRecord();
        if (scanRecord != null) {
            stmt.bindBlob(4, scanRecord);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the position of this entity's first column in the cursor row. It is non-zero
        // when other columns come before them.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public DeviceScanRecordEntity readEntity(Cursor cursor, int offset) {
        // Every column is checked with isNull first, so a NULL column becomes a null field rather
        // than 0, an empty string or an empty array.
        DeviceScanRecordEntity entity = new DeviceScanRecordEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // address
            cursor.isNull(offset + 3) ? null : cursor.getBlob(offset + 3) // scanRecord
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DeviceScanRecordEntity entity, int offset) {
        // Refreshes an existing instance in place, reading the columns in the same order as the
        // constructor-based reader above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAddress(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setScanRecord(cursor.isNull(offset + 3) ? null : cursor.getBlob(offset + 3));
    }

    @Override
    protected final Long updateKeyAfterInsert(DeviceScanRecordEntity entity, long rowId) {
        // Copies the row id that SQLite assigned into the entity, so it carries its key after the
        // insert.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DeviceScanRecordEntity entity) {
        // A null entity yields a null key instead of an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DeviceScanRecordEntity entity) {
        // True once an id is present, whether the caller set it or updateKeyAfterInsert wrote it
        // back.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class update existing rows of this table, not only insert
        // new ones.
        return true;
    }

}
