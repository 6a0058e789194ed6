package o

import android.app.Activity
import com.alralin.commons.ResponseListener
import com.alralin.commons.wallets.WalletDetails

/**
 * One wallet's link step: runs the partner's sign-in from the activity and reports Loading, then
 * Complete with the linked WalletDetails or Error.
 */
interface WalletLinker {
    fun link(activity: Activity, linkWalletListener: ResponseListener<WalletDetails>)

    /** Cancels the requests still in flight. */
    fun dispose()
}
