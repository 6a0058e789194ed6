/*
 * Bundles the wallet operations for Wallet.PHONEPE, each built from the same base64Request and
 * checksum. requestWalletDetails runs the WalletApi call on the IO scheduler and reports Loading,
 * Complete or Error to the listener on the main thread. Its subscription is kept in a
 * CompositeDisposable. onActivityResult passes a matching result to the link operation along with
 * the auto-debit operation. release shuts the operations down before it disposes the pending
 * subscriptions.
 */
package shared

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.disposables.CompositeDisposable
import android.app.Activity
import android.content.Intent
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.asAuthModel
import com.alralin.commons.wallets.Wallet
import com.alralin.commons.wallets.WalletDetails
import java.util.ArrayList

class PhonePeWallet(
    base64Request: String,
    checksum: String,
    extraParams: ArrayList<String>?,
    amount: Double?
) : WalletOperations, ActivityResultHandler {

    override var entrySetHelper: RechargeOperation? = null
        private set

    override var pendingHelper: OtpOperation? = null
        private set

    override var mapCollections: OfferOperation? = null
        private set

    private val view = CompositeDisposable()

    override val helper: LinkOperation =
        PhonePeLinkOperation(base64Request, checksum, AppConfig.versionCode(), amount)

    override val failureHelper: UnlinkOperation =
        PhonePeUnlinkOperation(base64Request, checksum)

    override val afterHelper: AutoDebitOperation =
        PhonePeAutoDebitOperation(base64Request, checksum, extraParams, amount)

    override val balanceHandler: BalanceOperation

    init {
        AppConfig.versionCode()
        // balanceHandler is a val declared without an initializer, so this block must assign it
        // exactly once.
        balanceHandler = PhonePeBalanceOperation(base64Request, checksum)
    }

    override fun requestWalletDetails(
        base64Request: String,
        checksum: String,
        listener: ResponseListener<WalletDetails>
    ) {
        // Loading is emitted from doOnSubscribe on the calling thread before the request starts.
        // The amount comes from the base64Request passed to this method, not from the constructor
        // argument.
        view.add(
            WalletApi
                .getWalletDetails(base64Request, checksum, Wallet.PHONEPE, base64Request.asAuthModel().amount,
                    SessionInfo.sessionId(),
                    AppConfig.versionCode()
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { listener.onEvent(Response.Loading) }
                .subscribe(
                    { listener.onEvent(Response.Complete(it)) },
                    { listener.onEvent(Response.Error(it)) }
                )
        )
    }

    override fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?) {
        // Only request code 9002 is forwarded. The safe cast skips the call if helper is not a
        // PhonePeLinkOperation.
        if (requestCode == 9002) {
            (helper as? PhonePeLinkOperation)?.onLinkResult(
                requestCode,
                afterHelper as PhonePeAutoDebitOperation
            )
        }
    }

    override fun release() {
        pendingHelper?.release()
        helper.release()
        afterHelper.release()
        balanceHandler.release()
        failureHelper.release()
        // This is disposed last. Once it is disposed, a later view.add in requestWalletDetails
        // disposes the new subscription at once, so that request's result is dropped.
        view.dispose()
    }
}
