package app.migration;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * Carries the rows of the given DAO tables across a schema upgrade: each table is copied into a
 * temporary table, all tables are dropped and created again through the listener, and the columns
 * that the old and the new table share are copied back.
 */
public final class MigrationHelper {
    private static final String TAG = "MigrationHelper";
    /**
     * Appended to a table name to name its saved copy, for example NOTE becomes NOTE_TEMP.
     */
    private static final String TEMP_SUFFIX = "_TEMP";

    /**
     * Drops and creates every table of the schema; the helper calls it between saving and
     * restoring the rows.
     */
    public interface RecreateTablesListener {
        void onCreateAllTables(Database database, boolean ifNotExists);

        void onDropAllTables(Database database, boolean ifExists);
    }

    private MigrationHelper() {
    }

    /**
     * All tables are saved before the listener drops anything, because onDropAllTables removes the
     * whole schema at once; restoring only after onCreateAllTables gives the INSERTs a table to
     * write into. Dropping with ifExists true keeps a table that is already missing from failing
     * the drop.
     */
    @SafeVarargs
    public static void migrate(SQLiteDatabase db, RecreateTablesListener listener,
            Class<? extends AbstractDao<?, ?>>... daoClasses) {
        Database database = new StandardDatabase(db);
        List<String> tables = new ArrayList<>();
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            // Only the table name is taken from each DaoConfig.
            tables.add(new DaoConfig(database, daoClass).tablename);
        }

        for (String table : tables) {
            saveToTempTable(database, table);
        }
        listener.onDropAllTables(database, true);
        listener.onCreateAllTables(database, false);
        for (String table : tables) {
            restoreFromTempTable(database, table);
        }
    }

    private static void saveToTempTable(Database database, String table) {
        String tempTable = table + TEMP_SUFFIX;
        // A leftover copy is removed first, so the CREATE below does not fail on an existing name,
        // and so restore never reads stale rows for a table that no longer exists.
        database.execSQL("DROP TABLE IF EXISTS " + quote(tempTable));
        // A table missing from the old schema gets no copy, and restoreFromTempTable then leaves
        // its new table empty.
        if (!tableExists(database, table)) {
            Log.i(TAG, "no table to migrate: " + table);
            return;
        }
        database.execSQL("CREATE TEMPORARY TABLE " + quote(tempTable)
                + " AS SELECT * FROM " + quote(table));
    }

    private static void restoreFromTempTable(Database database, String table) {
        String tempTable = table + TEMP_SUFFIX;
        // No copy means there were no old rows to carry over.
        if (!tableExists(database, tempTable)) {
            return;
        }
        List<String> oldColumns = new ArrayList<>();
        for (ColumnInfo column : columnsOf(database, tempTable)) {
            oldColumns.add(column.name);
        }

        // Shared columns are copied; a NOT NULL column that the old table lacks gets the zero
        // value of its type, so old rows still satisfy the new constraint.
        StringBuilder targetColumns = new StringBuilder();
        StringBuilder sourceValues = new StringBuilder();
        // Example: old columns (_id, NAME), new columns (_id, NAME, AGE INTEGER NOT NULL, NOTE
        // TEXT) give INSERT INTO "T" ("_id","NAME","AGE") SELECT "_id","NAME",0 FROM "T_TEMP".
        for (ColumnInfo column : columnsOf(database, table)) {
            String value;
            if (oldColumns.contains(column.name)) {
                value = quote(column.name);
            } else if (column.notNull) {
                value = column.type.toUpperCase().contains("TEXT") ? "''" : "0";
            } else {
                // A nullable column that the old table lacks is left out, so SQLite gives it the
                // column's default or NULL.
                continue;
            }
            if (targetColumns.length() > 0) {
                targetColumns.append(',');
                sourceValues.append(',');
            }
            targetColumns.append(quote(column.name));
            sourceValues.append(value);
        }
        // When no column qualifies, the INSERT is skipped, but the copy is still dropped.
        if (targetColumns.length() > 0) {
            database.execSQL("INSERT INTO " + quote(table) + " (" + targetColumns + ") SELECT "
                    + sourceValues + " FROM " + quote(tempTable));
        }
        database.execSQL("DROP TABLE " + quote(tempTable));
        Log.i(TAG, "migrated table: " + table);
    }

    private static boolean tableExists(Database database, String table) {
        // Temporary tables are listed in sqlite_temp_master, the others in sqlite_master.
        try (Cursor cursor = database.rawQuery(
                "SELECT COUNT(*) FROM (SELECT name FROM sqlite_master WHERE type = 'table' AND name = ?"
                        + " UNION ALL SELECT name FROM sqlite_temp_master WHERE type = 'table' AND name = ?)",
                new String[]{table, table})) {
            // The same name is bound to both placeholders. COUNT(*) returns one row, which is 0
            // when neither table list has the name.
            return cursor.moveToFirst() && cursor.getInt(0) > 0;
        }
    }

    private static List<ColumnInfo> columnsOf(Database database, String table) {
        List<ColumnInfo> columns = new ArrayList<>();
        // table_info returns one row per column, in declared order; its columns are looked up by
        // name rather than by position.
        try (Cursor cursor = database.rawQuery("PRAGMA table_info(" + quote(table) + ")", null)) {
            int nameIndex = cursor.getColumnIndex("name");
            int typeIndex = cursor.getColumnIndex("type");
            // The notnull field is 1 for a NOT NULL column and 0 otherwise.
            int notNullIndex = cursor.getColumnIndex("notnull");
            while (cursor.moveToNext()) {
                columns.add(new ColumnInfo(cursor.getString(nameIndex), cursor.getString(typeIndex),
                        cursor.getInt(notNullIndex) == 1));
            }
        }
        return columns;
    }

    private static String quote(String name) {
        return "\"" + name + "\"";
    }

    private static final class ColumnInfo {
        final String name;
        final String type;
        final boolean notNull;

        ColumnInfo(String name, String type, boolean notNull) {
            this.name = name;
            // A null type becomes empty, so the toUpperCase call in restore always has a string to
            // work on.
            this.type = type == null ? "" : type;
            this.notNull = notNull;
        }
    }
}
