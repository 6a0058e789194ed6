/*
 * Passed to doOnSubscribe, so it receives the request's Disposable, which it ignores; it only uses
 * the listener and the unlinker's auth model.
 */
package o

import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.wallets.UnlinkResult
import com.alralin.commons.wallets.Wallet
import io.reactivex.disposables.Disposable

// Runs when the unlink request is subscribed: reports loading and the delink start
internal class LoadingStateCallback(
    private val unlinkWalletListener: ResponseListener<UnlinkResult>,
    private val unlinker: PaytmWalletUnlinker
) : (Disposable) -> Unit {

    override fun invoke(subscription: Disposable) {
        unlinkWalletListener.onEvent(Response.Loading)
        // Reading authModel here runs its lazy decode of the request on the first subscription.
        unlinker.authModel.let { Analytics.track(authModel = it, event = "WalletDelinkStart", name = Wallet.PAYTM.name) }
    }
}
