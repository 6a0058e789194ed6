/*
 * Builds a wallet payment flow from an encoded request and its checksum, creating each helper once
 * at construction and exposing them through the WalletFlow properties. loadWallet fetches wallet
 * details on an IO thread and reports Loading, then Complete or Error, to the listener on the main
 * thread. Activity results reach the payment result helper, and release tears down every helper
 * and any active subscription.
 */
package o

import io.reactivex.disposables.CompositeDisposable
import android.app.Activity
import android.content.Intent
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.asAuthModel
import com.alralin.commons.wallets.Wallet
import com.alralin.commons.wallets.WalletDetails
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers.mainThread as mainScheduler

internal class WalletPayment(
    activity: Activity?,
    requestCode: Int?,
    base64Request: String,
    checksum: String,
    dropInSessions: ArrayList<String>?,
    currencyCode: String?,
    currencyDeviation: Double?,
) :
    WalletFlow,
    ActivityResultListener {

    /**
     * Holds every loadWallet subscription so release can cancel any still in progress.
     */
    private val disposables = CompositeDisposable()

    override val resultHelper: ResultHelper = PaymentResultHelper(
        base64Request,
        checksum,
        currencyCode,
        currencyDeviation
    )

    override val amountLimit: AmountLimitHelper = AmountLimitImpl(base64Request, checksum)

    override val processHelper: ProcessHelper = ProcessHelperImpl(
        activity,
        requestCode,
        base64Request,
        checksum,
        dropInSessions,
        currencyDeviation
    )

    override val sessionHelper: SessionHelper = SessionHelperImpl(base64Request, checksum)

    override val eventHelper: EventHelper = EventHelperImpl(base64Request, checksum)

    override val lifecycleHelper: LifecycleHelper = LifecycleHelperImpl(
        activity,
        requestCode,
        base64Request,
        checksum,
        currencyDeviation
    )

    /**
     * No pending helper exists for this flow, so release reaches it only through a safe call.
     */
    override val pendingHelper: PendingHelper? = null

    override fun loadWallet(
        base64Request: String,
        checksum: String,
        listener: ResponseListener<WalletDetails>
    ) {
        // The amount sent to the service comes from decoding the same base64 request passed as the
        // context.
        disposables.add(
            WalletService.create(
                _context = base64Request,
                checkSum = checksum,
                walletIdentifier = Wallet.ALRALIN,
                amount = base64Request.asAuthModel().amount,
                rawValues = RawValuesProvider.provide()
            )
                .subscribeOn(Schedulers.io())
                .observeOn(mainScheduler())
                .doOnSubscribe {
                    // Runs when the chain is subscribed, so Loading always arrives before Complete
                    // or Error.
                    listener.onEvent(Response.Loading)
                }
                .subscribe(
                    {
                        listener.onEvent(Response.Complete(it))
                    },
                    {
                        listener.onEvent(Response.Error(it))
                    }
                )
        )
    }

    override fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // Only request code 1511 is forwarded, and only if the result helper is a
            // PaymentResultHelper; other codes are ignored.
            1511 -> resultHelper.let { it as? PaymentResultHelper }?.handleResult(requestCode, resultCode, data)
        }
    }

    override fun release() {
        pendingHelper?.release()
        resultHelper.release()
        processHelper.release()
        sessionHelper.release()
        amountLimit.release()
        eventHelper.release()
        lifecycleHelper.release()
        // Disposed last, after every helper is released; once disposed, the container cancels
        // anything added later at once.
        disposables.dispose()
    }
}
