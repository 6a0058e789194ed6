/*
 * Reports a launch failure back through UpiLauncher.launchError with the error's code, message and
 * the request code.
 */
package o

import android.app.Activity
import com.alralin.commons.ErrorResult

class UpiLaunchErrorCallback internal constructor(
    private val activity: Activity,
    private val requestCode: Int
) : (Throwable) -> Unit {

    override fun invoke(e: Throwable) {
        e.let {
            // Only ErrorResult failures are reported; any other throwable is dropped without
            // notifying anyone.
            if (it is ErrorResult) {
                UpiLauncher.launchError(
                    activity, it.code, it.message,
                    requestCode
                )
            }
        }
    }
}
