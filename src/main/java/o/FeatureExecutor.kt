package o

import android.util.Log

/**
 * Runs a piece of payment work once its feature is ready; work for a feature that is not ready is
 * dropped.
 */
object FeatureExecutor {

    @JvmStatic
    fun execute(ready: Boolean, work: () -> Unit) {
        if (ready) {
            work()
        } else {
            Log.w("FeatureExecutor", "payments feature not ready; work dropped")
        }
    }
}
