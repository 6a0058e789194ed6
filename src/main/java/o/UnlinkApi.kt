package o

import com.alralin.commons.ResponseListener
import com.alralin.commons.wallets.UnlinkResult

/** A wallet handler's unlink call. */
interface UnlinkApi {
    fun unlinkWallet(unlinkWalletListener: ResponseListener<UnlinkResult?>)

    /** Cancels the request still in flight. */
    fun dispose()
}
