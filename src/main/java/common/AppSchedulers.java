package common;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The Rx schedulers the app runs its work on.
 */
public final class AppSchedulers {
    private AppSchedulers() {
    }

    /** Work that may block (disk, network): the shared IO pool. */
    public static Scheduler background() {
        return Schedulers.io();
    }

    public static Scheduler main() {
        return AndroidSchedulers.mainThread();
    }
}
