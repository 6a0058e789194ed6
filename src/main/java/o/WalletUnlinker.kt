package o

import com.alralin.commons.ResponseListener
import com.alralin.commons.wallets.UnlinkResult

/** Unlinks one wallet from the customer's account. */
interface WalletUnlinker {
    fun unlinkWallet(unlinkWalletListener: ResponseListener<UnlinkResult>)

    /** Cancels the request still in flight. */
    fun dispose()
}
