package common;

import android.app.Activity;

/**
 * Receives the resumed, paused and stopped steps of every activity; the application forwards them
 * from its lifecycle callbacks.
 */
public interface ActivityLifecycleObserver {
    void onResumed(Activity activity);

    void onPaused(Activity activity);

    void onStopped(Activity activity);
}
