/*
 * Wraps a UPI-direct user-accounts lookup as a no-argument function. It needs a FragmentActivity,
 * not just a Context or Activity. It passes the activity, request, checksum and listener through
 * unchanged.
 */
package o

import com.alralin.nonui.AlraLin
import androidx.fragment.app.FragmentActivity
import com.alralin.commons.ResponseListener
import com.alralin.commons.upi.UserAccountResponse

/**
 * GetUpiUserAccounts
 */
class FetchUpiUserAccountsAction(
    private val activity: FragmentActivity,
    private val base64Request: String,
    private val checksum: String,
    private val responseListener: ResponseListener<UserAccountResponse>
) : Function0<Unit> {
    override operator fun invoke() {
        AlraLin.getUpiDirect().getUserAccounts(activity, base64Request, checksum, responseListener)
    }
}
