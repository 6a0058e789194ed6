/*
 * Keeps a weak reference to the activity that was resumed most recently. onActivityResumed sets
 * it, and onActivityDestroyed clears it only when the destroyed activity is the one being held.
 * Other code reads it through getCurrentActivity and getFragments. init looks up the PlotlineSdk
 * singleton's tracker and re-applies its current activity. Because the reference is weak, the
 * tracker does not keep a finished activity from being collected.
 */
package o;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/** Follows the activity on screen for the in-app flows SDK. */
public class LifecycleTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * Starts empty, so get() returns null until an activity resumes.
     */
    private WeakReference<Activity> currentActivity = new WeakReference<>(null);

    /** Re-reads the tracked activity, e.g. after the SDK was reset or force-enabled. */
    public static void init() {
        LifecycleTracker tracker = PlotlineSdk.getInstance().getLifecycleTracker();
        // Does nothing when the SDK has no tracker or no activity has been seen yet; otherwise the
        // same activity is wrapped in a fresh reference.
        if (tracker != null && tracker.getCurrentActivity() != null) {
            tracker.trackActivity(tracker.getCurrentActivity());
        }
    }

    public void trackActivity(Activity activity) {
        currentActivity = new WeakReference<>(activity);
    }

    public Activity getCurrentActivity() {
        return currentActivity.get();
    }

    public List<Fragment> getFragments() {
        Activity activity = getCurrentActivity();
        if (activity instanceof FragmentActivity) {
            // Returns a copy, so callers can iterate or change the list without touching the
            // manager's own list.
            return new ArrayList<>(((FragmentActivity) activity).getSupportFragmentManager().getFragments());
        }
        // Reached for a null activity or one that is not a FragmentActivity, giving an empty,
        // mutable list.
        return new ArrayList<>();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // The last activity to resume wins: going from A to B makes B current even before A stops.
        trackActivity(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Compares identity, so destroying A after B has resumed leaves B tracked.
        if (currentActivity.get() == activity) {
            currentActivity = new WeakReference<>(null);
        }
    }
}
