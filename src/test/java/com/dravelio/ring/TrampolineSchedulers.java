package com.dravelio.ring;

import org.junit.rules.ExternalResource;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs the app's io and main-thread Rx work on the test's thread, so that a test sees its
 * results when the call returns.
 */
public class TrampolineSchedulers extends ExternalResource {

    @Override
    protected void before() {
        // The computation scheduler is left alone. Delayed Rx work still runs on its own threads
        // unless a test replaces it.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxJavaPlugins.setNewThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @Override
    protected void after() {
        // The handlers are process-wide. Both plugins are reset so later tests get real threads.
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }
}
