package o;

import android.os.Process;
import android.os.SystemClock;
import android.util.Log;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Reports the draws of a tracked view: the first draw of each (load instance, description) pair
 * is timed from process start and handed to the listener, or logged when none is set. Views whose
 * tracker is off report nothing.
 */
public final class PerformanceDispatcher {
    private static final String TAG = "PerformanceDispatcher";
    private static final Map<String, Long> FIRST_DRAWS = Collections.synchronizedMap(new HashMap<>());
    private static volatile Listener listener;

    private PerformanceTrackable trackable;

    /** A view that can be switched in or out of tracking. */
    public interface PerformanceTrackable {
        boolean isTrackerEnabled();
    }

    /** Receives one measurement per first draw. */
    public interface Listener {
        void onFirstDraw(String description, String loadInstanceId, String source, String eventName, long elapsedMillis);
    }

    public static void setListener(Listener newListener) {
        listener = newListener;
    }

    public void register(PerformanceTrackable trackable) {
        this.trackable = trackable;
    }

    public void track(String description, String loadInstanceId, String source, String eventName) {
        if (trackable == null || !trackable.isTrackerEnabled()) {
            return;
        }
        String key = loadInstanceId + "|" + description;
        long elapsed = SystemClock.elapsedRealtime() - Process.getStartElapsedRealtime();
        synchronized (FIRST_DRAWS) {
            if (FIRST_DRAWS.containsKey(key)) {
                return;
            }
            FIRST_DRAWS.put(key, elapsed);
        }
        Listener current = listener;
        if (current != null) {
            current.onFirstDraw(description, loadInstanceId, source, eventName, elapsed);
        } else {
            Log.d(TAG, eventName + " " + description + " (" + source + ") first drawn at " + elapsed + "ms");
        }
    }
}
