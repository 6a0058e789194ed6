package internal;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Foreground/background hooks of the in-app flows SDK: listeners run when the app comes to the
 * foreground (first activity started), callbacks when it goes to the background (last one
 * stopped). Both are held weakly and removed by the same reference they were added with.
 */
public class AppVisibilityCallbacks implements Application.ActivityLifecycleCallbacks {
    private final List<WeakReference<Runnable>> listeners = new ArrayList<>();
    private final List<WeakReference<Runnable>> callbacks = new ArrayList<>();
    private int started = 0;

    public synchronized void addListener(WeakReference<Runnable> ref) {
        listeners.add(ref);
    }

    public synchronized void removeListener(WeakReference<Runnable> ref) {
        listeners.remove(ref);
    }

    public synchronized void addCallback(WeakReference<Runnable> ref) {
        callbacks.add(ref);
    }

    public synchronized void removeCallback(WeakReference<Runnable> ref) {
        callbacks.remove(ref);
    }

    public void onForeground() {
        run(listeners);
    }

    public void onBackground() {
        run(callbacks);
    }

    private void run(List<WeakReference<Runnable>> refs) {
        List<WeakReference<Runnable>> copy;
        synchronized (this) {
            copy = new ArrayList<>(refs);
        }
        for (WeakReference<Runnable> ref : copy) {
            Runnable r = ref.get();
            if (r != null) r.run();
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (started++ == 0) onForeground();
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (started > 0 && --started == 0) onBackground();
    }

    @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}
    @Override public void onActivityResumed(Activity activity) {}
    @Override public void onActivityPaused(Activity activity) {}
    @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}
    @Override public void onActivityDestroyed(Activity activity) {}
}
