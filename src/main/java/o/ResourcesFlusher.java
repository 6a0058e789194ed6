/*
 * Runs a once-a-second tick that calls each registered Listener on the main thread. start launches
 * a background thread that sleeps a second and posts tickRunnable to a main-looper Handler until
 * running goes false. stop clears the listeners, ends the loop and removes pending ticks. All
 * state is static and shared, so listeners must be added again after a stop.
 */
package o;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ResourcesFlusher {

    public static final ResourcesFlusher INSTANCE = new ResourcesFlusher();

    private static final List<Listener> listeners = Collections.synchronizedList(new ArrayList<Listener>());

    private static volatile Handler handler;

    private static final Runnable tickRunnable = () ->
            notifyListeners();

    private static volatile boolean running;

    private static volatile Thread loopThread;

    private ResourcesFlusher() {
    }

    public static void start() {
        // A second start while running does nothing, so one loop posts ticks.
        if (running) {
            return;
        }
        running = true;
        handler = new Handler(Looper.getMainLooper());
        // Background thread that posts a tick to the main thread every second; a loop left from
        // before a stop ends once it sees it is no longer the current one
        loopThread = new Thread(() -> runLoop());
        loopThread.start();
    }

    private static final void runLoop() {
        try {
            while (running && Thread.currentThread() == loopThread) {
                // The first tick arrives about a second after start, not at once.
                Thread.sleep(1000L); // Pause for 1 sec
                // The handler is read into a local so a stop that nulls the field between the
                // check and the post cannot cause a null dereference.
                Handler handler = ResourcesFlusher.handler;
                if (handler != null && Thread.currentThread() == loopThread) {
                    handler.post(tickRunnable);
                }
            }
        } catch (Throwable e) {
            // An interrupt during the sleep, or any other failure, is rethrown unchecked and ends
            // the loop thread.
            throw sneakyThrow(e);
        }
    }

    private static final void notifyListeners() {
        List<Listener> list = listeners;
        Intrinsics.checkNotNullExpressionValue(list, "listeners");
        for (Listener l : list) {
            l.onTick();
        }
    }

    public static void addListener(Listener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        listeners.add(listener);
    }

    public static void stop() {
        // The loop thread is not interrupted; it exits at its next check, up to a second later,
        // while removeCallbacks drops ticks already queued.
        listeners.clear();
        running = false;
        Handler handler = ResourcesFlusher.handler;
        if (handler != null) {
            handler.removeCallbacks(tickRunnable);
        }
        ResourcesFlusher.handler = null;
    }

    /**
     * Rethrows any Throwable, checked or not, without declaring it; it never returns, and its
     * RuntimeException return type only lets callers write throw.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * onTick runs on the main thread, since ticks are posted to a main-looper Handler.
     */
    public interface Listener {

        /***
         * Tick event triggered every [1sec]
         */
        public void onTick();

    }
}
