// Stand-in for Instabug's ActivityCounter (SDK code, not served): how many activities of the SDK's
// application are started (counting from when it was first asked for).
package com.instabug.library.tracking

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.instabug.library.Instabug
import java.util.concurrent.atomic.AtomicInteger

class ActivityCounter private constructor() : Application.ActivityLifecycleCallbacks {
    private val started = AtomicInteger(0)

    fun getCount(): Int = started.get()

    override fun onActivityStarted(activity: Activity) {
        started.incrementAndGet()
    }

    override fun onActivityStopped(activity: Activity) {
        started.updateAndGet { if (it > 0) it - 1 else 0 }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}

    companion object {
        private val counter: ActivityCounter by lazy {
            ActivityCounter().also { c ->
                (Instabug.getApplicationContext() as? Application)?.registerActivityLifecycleCallbacks(c)
            }
        }

        fun get(): ActivityCounter = counter
    }
}
