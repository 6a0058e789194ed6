package o

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Counts started activities through getActivityCount/setActivityCount and reports when the app
 * comes to the foreground (first start) and goes to the background (last stop).
 */
abstract class AppLifecycleTracker : Application.ActivityLifecycleCallbacks {
    abstract fun getActivityCount(): Int
    abstract fun setActivityCount(count: Int)
    open fun onApplicationInForeground() {}
    open fun onApplicationInBackground() {}

    override fun onActivityStarted(activity: Activity) {
        val count = getActivityCount()
        setActivityCount(count + 1)
        if (count <= 0) onApplicationInForeground()
    }

    override fun onActivityStopped(activity: Activity) {
        val count = maxOf(0, getActivityCount() - 1)
        setActivityCount(count)
        if (count == 0) onApplicationInBackground()
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
