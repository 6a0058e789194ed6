/*
 * Holds a Context and a listener so that a lookup of the device's UPI apps can run later. Invoking
 * it forwards both unchanged and returns nothing itself.
 */
package o

import com.alralin.nonui.AlraLin
import android.content.Context
import com.alralin.commons.ResponseListener
import com.alralin.commons.upi.UpiAppsResponse

/**
 * FetchAllUpiApps
 */
class FetchDeviceUpiAppsAction(
    private val context: Context,
    private val responseListener: ResponseListener<UpiAppsResponse>
) : Function0<Unit> {
    override operator fun invoke() {
        AlraLin.getUpi().getDeviceUpiApps(context, responseListener)
    }
}
