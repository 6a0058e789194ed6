/*
 * Wraps connectivity monitoring behind an abstract base whose create factory picks one of two
 * implementations by Android API level. Subclasses hand work to submit, which runs it on the
 * analytics SDK's shared executor. After release, that work is dropped.
 */
package o;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Build;

import com.conviva.sdk.ConvivaAnalytics;

import java.util.concurrent.ExecutorService;

public abstract class NetworkMonitor {
    public static class Event {
        public static class Basic extends Event {
            public static class Extended extends Basic {
            }

            public static class Other extends Basic {
            }
        }

        public static class Other extends Event {
        }
    }

    public interface Listener {
        void onEvent(Event event);
    }

    /* package */
    NetworkMonitor() {
        executorService = ConvivaAnalytics.getExecutor();
    }

    public void release() {
        executorService = null;
    }

    public abstract void registerListener(Listener listener);

    public abstract void unregisterListener(Listener listener);

    public void submit(Runnable task) {
        try {
            // The field is read once into a local, so a concurrent release cannot null it between
            // the check and the submit. After release, or once the executor is shut down, tasks
            // are silently dropped, and any exception from submit is only printed.
            ExecutorService executor = executorService;
            if (executor != null && !executor.isShutdown()) executor.submit(task);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private ExecutorService executorService;

    public static NetworkMonitor create(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // API 24 and above gets NetworkMonitorApi24. Older devices get LegacyNetworkMonitor, which
        // also needs the Context.
        return (Build.VERSION.SDK_INT >= 24) ?
                new NetworkMonitorApi24(connectivityManager) : new LegacyNetworkMonitor(context, connectivityManager);
    }
}
