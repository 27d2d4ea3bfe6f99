package mainthread;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * The RxJava scheduler that runs work on Android's main (UI) thread, used with observeOn before
 * results touch views or LiveData.
 */
public abstract class MainThreadScheduler {

    public static Scheduler mainThread() {
        // RxAndroid's shared main-thread scheduler. Views may only be touched on that thread.
        return AndroidSchedulers.mainThread();
    }
}
