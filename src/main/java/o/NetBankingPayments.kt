package o

import android.app.Activity
import com.alralin.commons.ResponseListener
import com.alralin.nonui.AlraLin

/**
 * Static entry points that forward net-banking calls to AlraLin's net-banking module, so Java
 * callers need no instance.
 */
object NetBankingPayments {

    @JvmStatic
    fun payWithBank(
        activity: Activity,
        base64Request: String,
        checksum: String,
        bankCode:String,
        requestCode: Int
        ) {
            AlraLin.getNetBanking()
               .payWithBank(activity, base64Request, checksum, bankCode, requestCode)
    }



    /**
     * Order creation reports back through the listener rather than launching an activity, so it
     * needs no Activity.
     */
    @JvmStatic
    fun createOrder(
        base64Request: String,
        checksum: String,
        bankCode: String,
        listener: ResponseListener<String>
    ) {
        AlraLin.getNetBanking().createOrder(base64Request, checksum, bankCode, listener)
    }
}
