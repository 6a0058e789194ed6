/*
 * Runs a wallet auto-debit request through core.WalletApi on the io scheduler and delivers its
 * outcome on the Android main thread to a ResponseListener. At subscription it emits Loading and
 * logs a charge or recharge start, depending on whether the balance covers the amount. The server
 * reply then completes the listener, starts WalletController.charge when a charge URL comes back,
 * or goes to reportError. The subscription lives in a CompositeDisposable, which dispose() clears.
 */
package o

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers.io as ioScheduler
import android.app.Activity
import com.alralin.commons.ErrorResult
import com.alralin.commons.PaymentResult
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.asAuthModel
import com.alralin.commons.wallets.Wallet
import com.alralin.graphql.api.WalletAutoDebitMutation
import core.AutoDebitService
import core.RequestMetadata
import core.WalletApi as PaymentRequestFactory

/** MobiKwik's auto-debit: debits the linked wallet, or opens the charge page the server returns. */
internal class WalletCreateApiImpl(
        private val activity: Activity?,
        private val requestCode: Int?,
        val base64Request: String,
        private val checksum: String,
        private val extraParams: ArrayList<String>?,
        val balance: Double?
) : AutoDebitService {
    /**
     * Parsed once on first use, then shared by every analytics call and both balance helpers.
     */
    private val authModel by lazy { base64Request.asAuthModel() }
    private val disposables = CompositeDisposable()

    override fun autoDebit(autoDebitListener: ResponseListener<PaymentResult>) {
        val observable = PaymentRequestFactory
                .autoDebit(base64Request, checksum, Wallet.MOBIKWIK, extraParams, RequestMetadata.current())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(ioScheduler())
                .doOnSubscribe {
                    // Emitted when the request is subscribed, before any server reply.
                    autoDebitListener.onEvent(Response.Loading)
                    if (hasBalanceAboveAmount()) {
                        Analytics.trackWalletChargeStart(authModel, Wallet.MOBIKWIK.name, balance)
                    } else {
                        Analytics.trackWalletRechargeStart(authModel, Wallet.MOBIKWIK.name, remainingBalance())
                    }
                }

        // Keeping the subscription here lets dispose() cancel a request still in flight.
        disposables.add(
                observable.subscribe(
                        { handleAutoDebit(it, autoDebitListener) },
                        { reportError(autoDebitListener, it) }
                )
        )
    }

    // Without a charge URL the result is final; otherwise the charge page has to be opened.
    private fun handleAutoDebit(
            debit: WalletAutoDebitMutation.WalletAutoDebit,
            listener: ResponseListener<PaymentResult>
    ) {
        if (debit.chargeUrl.isNullOrBlank()) {
            // A missing paymentResult, or a conversion that yields null, is reported as
            // ErrorResult.unknown().
            val result = debit.paymentResult?.toPaymentResult()
            if (result != null) {
                // Only status 1 is logged as success, but Complete is delivered for any status.
                Analytics.trackWalletChargeStatus(
                        authModel,
                        Wallet.MOBIKWIK.name,
                        result.status == 1,
                        debit.message
                )
                listener.onEvent(Response.Complete(result))
            } else reportError(listener, ErrorResult.unknown())
        } else if (activity != null && requestCode != null) {
            // The listener receives no event on this path.
            WalletController.charge(
                    activity,
                    requestCode,
                    debit.chargeUrl,
                    Wallet.MOBIKWIK,
                    base64Request,
                    checksum,
                    extraParams,
                    balance
            )
        } else listener.onEvent(Response.Error(ErrorResult.unknown()))
    }

    private fun reportError(listener: ResponseListener<PaymentResult>, throwable: Throwable) {
        // Uses the same charge-or-recharge split as the start event, so the logged status matches
        // the start that was logged.
        if (hasBalanceAboveAmount()) {
            Analytics.trackWalletChargeStatus(authModel, Wallet.MOBIKWIK.name, false, null)
        } else {
            Analytics.trackWalletRechargeStatus(
                    authModel,
                    Wallet.MOBIKWIK.name,
                    false,
                    null,
                    remainingBalance()
            )
        }
        listener.onEvent(Response.Error(throwable))
    }

    /**
     * Strictly greater: with amount 100, a balance of 150 counts as a charge, while 100 or a null
     * balance counts as a recharge.
     */
    private fun hasBalanceAboveAmount() = (balance ?: 0.0) > authModel.amount

    /**
     * Only called when the balance does not exceed the amount, so the result is never negative;
     * amount 100 with balance 40 gives 60.
     */
    private fun remainingBalance() = authModel.amount - (balance ?: 0.0)

    override fun dispose() {
        disposables.dispose()
    }
}
