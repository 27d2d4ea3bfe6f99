/*
 * Opens the app database and publishes its DAO session to the rest of the app through
 * DaoSessionHolder.
 */
package app.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import app.database.DaoMaster;
import app.database.DaoSession;

public class DatabaseInitializer {
    public void initDatabase(Context context) {
        // getWritableDatabase is where any pending schema upgrade in DbOpenHelper runs, before the
        // session is built.
        SQLiteDatabase db = new DbOpenHelper(context, "caltenex-db").getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        DaoSessionHolder.getInstance().setDaoSession(daoSession);
    }
}
