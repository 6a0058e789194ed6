package o

import android.app.Activity
import android.content.Intent

/** A payment run for a screen: started for a request code, then handed the paying app's result. */
interface PaymentProvider {
    fun startPayment(activity: Activity, base64Request: String, checksum: String, requestCode: Int,
                     allowedCardNetworks: java.util.ArrayList<String>?)

    fun onActivityResult(base64Request: String, resultCode: Int, data: Intent?)

    /** Drops the calls still in flight. */
    fun release()
}
