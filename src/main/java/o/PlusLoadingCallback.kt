/*
 * Acts as WalletUnlinkHandler's doOnSubscribe action. It ignores the Disposable it receives and
 * reads the auth model from its owner, which triggers the owner's lazy decode.
 */
package o

import io.reactivex.disposables.Disposable
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.wallets.UnlinkResult
import com.alralin.commons.wallets.Wallet

// Runs on subscription: reports loading, then logs the unlink start
internal class PlusLoadingCallback(private val listener: ResponseListener<UnlinkResult>, private val owner: WalletUnlinkHandler) : (Disposable) -> Unit {
    override fun invoke(impl: Disposable) {
        listener.onEvent(Response.Loading)
        Analytics.logEvent(owner.authModel, "WalletDelinkStart", Wallet.ALRALIN.name)
    }
}
