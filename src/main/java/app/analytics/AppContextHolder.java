/*
 * Stores an application Context through init and serves one lazily built instance whose
 * constructor refuses to run while that Context is still null.
 */
package app.analytics;

import android.content.Context;

public class AppContextHolder {
    private static Context appContext;

    /**
     * 单例
     *
     * @return 返回自己单例
     */
    public static AppContextHolder getInstance() {
        // InstanceHolder is initialized on this first call, so init must run earlier; otherwise
        // the constructor's RuntimeException fails that class initialization.
        return InstanceHolder.INSTANCE;
    }

    public static void init(Context ctx) {
        appContext = ctx;
    }

    private AppContextHolder() {
        if (appContext == null) {
            throw new RuntimeException("Need init Context in Application ！");
        }
    }

    public void logScreen(String screenName) {

    }

    public void logEvent(String eventTag, String eventName) {

    }

    public void logError(String title, String message) {

    }

    // 静态内部类
    private static abstract class InstanceHolder {
        private static final AppContextHolder INSTANCE = new AppContextHolder();
    }
}
