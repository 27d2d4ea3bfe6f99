package background;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/**
 * The RxJava scheduler for blocking background work (database, files, network), used with
 * subscribeOn so the main thread is never held.
 */
public abstract class IoScheduler {

    /**
     * The io scheduler adds threads as needed, so blocking calls do not wait on each other.
     */
    public static Scheduler io() {
        return Schedulers.io();
    }
}
