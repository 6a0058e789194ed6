/*
 * Reports a cancelled result with the fallback intent for its request code to the registered
 * callback, if one is registered.
 */
package o

import android.app.Activity

class ActionModeFallbackLauncher internal constructor(
    private val requestCode: Int,
) : () -> Unit {

    override fun invoke() = launch()

    fun launch() {
        ResultCallbacks.callback()?.invoke(
            requestCode,
            Activity.RESULT_CANCELED,
            ResultIntents.fallbackIntent(),
        )
    }
}
