/*
 * Sets up the process before any screen runs. It installs MultiDex, then in onCreate stores the
 * context and sets up logging with the app version, the database and the shared EventViewModel.
 * After that it runs the startup task, registers the activity tracker and sets up the band
 * configuration. Activities read the static eventViewModel, so it must be assigned here before
 * they observe it.
 */
package com.dravelio.ring;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.multidex.MultiDex;

import com.caltenex.ble.log.BleLog;
import com.dravelio.frame.dependency.xlog.XLogInitiator;
import com.dravelio.ring.common.ble.config.BandConfigInitiator;
import com.dravelio.ring.common.event.EventViewModel;

import activity.ActivityTracker;

import app.analytics.AppContextHolder;

import app.db.DatabaseInitializer;

import startup.StartupTask;

import app.chart2.AppInfoUtils;

import logging.Logger;

public class RingApplication extends Application implements ViewModelStoreOwner {

    public static EventViewModel eventViewModel;
    private static Context appContext;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installing MultiDex in attachBaseContext loads secondary dex files before any of their
        // classes are used.
        MultiDex.install(this);
    }

    @NonNull
    @Override
    public ViewModelStore getViewModelStore() {
        return new ViewModelStore();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = this;
        // Two context holders are set: this one here and the analytics one further down.
        com.dravelio.ring.health.meditation.utils.AppContextHolder.setAppContext(this);
        new XLogInitiator();
        // Needs appContext, which is assigned just above.
        XLogInitiator.setup(appContext, AppInfoUtils.getAppVersionName(this));
        initModules();
        Logger.info("RingApplication onCreate");
        ViewModelProvider viewModelProvider = createViewModelProvider();
        // Obtained once and kept in the static field, so every activity observes this one
        // instance.
        eventViewModel = viewModelProvider.get(EventViewModel.class);

        new StartupTask().run();

        registerActivityLifecycleCallbacks(ActivityTracker.getInstance());

        AppContextHolder.init(this);
        new BandConfigInitiator().setup(appContext);
        BleLog.isPrint = false;
    }

    private ViewModelProvider createViewModelProvider() {
        return new ViewModelProvider(this);
    }

    private void initModules() {
        new DatabaseInitializer().initDatabase(getApplicationContext());
    }

    public static Context getAppContext() {
        return appContext;
    }
}
