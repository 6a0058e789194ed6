/*
 * Error callback that ignores the throwable and fetches the device's UPI apps through UpiHelper
 * instead, reporting to the same listener.
 */
package o

import android.content.Context
import com.alralin.commons.ResponseListener
import com.alralin.commons.upi.UpiAppsResponse
import core.UpiHelper

class DeviceUpiAppsFallbackCallback(
    private val context: Context,
    private val responseListener: ResponseListener<UpiAppsResponse>
) : (Throwable) -> Unit {

    override fun invoke(e: Throwable) {
        UpiHelper.fetchDeviceUpiApps(context, responseListener)
    }
}
