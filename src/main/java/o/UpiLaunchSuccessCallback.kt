/*
 * Launches the chosen UPI app through UpiLauncher.launch, passing the activity, base64 request,
 * checksum and request code through unchanged.
 */
package o

import android.app.Activity
import com.alralin.commons.upi.UpiApp

class UpiLaunchSuccessCallback internal constructor(
    private val activity: Activity,
    private val base64Request: String,
    private val checksum: String,
    private val requestCode: Int
) : (UpiApp) -> Unit {

    override fun invoke(upiApp: UpiApp) {
        UpiLauncher.launch(
            activity, base64Request, checksum,
            upiApp, requestCode
        )
    }
}
