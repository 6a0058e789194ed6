/*
 * Measures one visit to a screen with elapsedRealtime: start records the start time and the
 * activity, stop records the end time, and finish reports the difference once through PlotlineSdk
 * when asked.
 */
package o;

import android.app.Activity;
import android.os.SystemClock;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

/** Time spent on one named screen; finish(true) queues a screen-time event. */
public class ScreenSession {
    public final String screenName;
    /**
     * Weak, so the activity can be collected; getActivity then returns null, as it does before
     * start.
     */
    private WeakReference<Activity> activity = new WeakReference<>(null);
    private long startedAt;
    private long stoppedAt;
    private boolean finished;

    public ScreenSession(String screenName) {
        this.screenName = screenName;
    }

    public void start(Activity activity) {
        this.activity = new WeakReference<>(activity);
        startedAt = SystemClock.elapsedRealtime();
        stoppedAt = 0;
    }

    public void stop() {
        // Only the first stop after a start counts; start resets stoppedAt to 0 so a new stop can
        // be recorded.
        if (stoppedAt == 0) {
            stoppedAt = SystemClock.elapsedRealtime();
        }
    }

    public void finish(boolean send) {
        if (finished) {
            return;
        }
        stop();
        // finished is never cleared, so any later finish returns at once, even after a new start.
        finished = true;
        if (send) {
            try {
                // Math.max keeps the duration non-negative: started at 5000 and stopped at 4000
                // gives 0.
                PlotlineSdk.sendEvent(new JSONObject()
                        .put("screen", screenName)
                        .put("duration_ms", Math.max(0, stoppedAt - startedAt)));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public Activity getActivity() {
        return activity.get();
    }
}
