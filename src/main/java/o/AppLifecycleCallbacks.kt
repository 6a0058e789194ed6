package o

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Counts started activities through getActivityCount/setActivityCount: the first start calls
 * onFirstStart, and every start or stop calls onStateChanged so the owner can check foreground.
 */
interface AppLifecycleCallbacks : Application.ActivityLifecycleCallbacks {
    fun getActivityCount(): Int
    fun setActivityCount(count: Int)
    fun onFirstStart()
    fun onStateChanged()

    override fun onActivityStarted(activity: Activity) {
        val count = getActivityCount()
        if (count <= 0) onFirstStart()
        setActivityCount(count + 1)
        onStateChanged()
    }

    override fun onActivityStopped(activity: Activity) {
        setActivityCount(maxOf(0, getActivityCount() - 1))
        onStateChanged()
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
