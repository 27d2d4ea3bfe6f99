/*
 * Keeps the app's greenDAO session in a lazily created singleton; getDaoSession returns null until
 * DatabaseInitializer has stored a session.
 */
package app.db;

import app.database.DaoSession;

public class DaoSessionHolder {
    private DaoSession daoSession;
    private static volatile DaoSessionHolder instance;

    private DaoSessionHolder() {
    }

    /**
     * Double-checked locking; the volatile field makes the fully built holder visible to other
     * threads.
     */
    public static DaoSessionHolder getInstance() {
        if (instance == null) {
            synchronized (DaoSessionHolder.class) {
                if (instance == null) {
                    instance = new DaoSessionHolder();
                }
            }
        }
        return instance;
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }

    public void setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
    }
}
