/*
 * Runs an automatic debit for the ALRALIN wallet. autoDebit sends the encoded request, checksum
 * and ids to WalletApi. handleAutoDebit then either passes a returned charge URL to
 * WalletController.charge on the given activity, or reports the payment result carried in the
 * response. Start and failure analytics take a charge or a recharge path, chosen by comparing
 * amountLimit with the amount decoded from base64Request. All subscriptions go into one
 * DisposableSet, and dispose drops any pending callbacks.
 */
package core

import android.app.Activity
import com.alralin.commons.ErrorResult
import com.alralin.commons.PaymentResult
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.asAuthModel
import com.alralin.commons.wallets.Wallet
import com.alralin.graphql.api.WalletAutoDebitMutation
import o.Analytics
import o.toPaymentResult
import o.WalletController
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class AutoDebitServiceImpl(
    private val activity: Activity?, private val requestCode: Int?, val base64Request: String,
    private val checksum: String, private val ids: ArrayList<String>?, val amountLimit: Double?
) : AutoDebitService {

    private val disposables = DisposableSet()
    /**
     * Decoded once, on first use; the limit checks and every analytics call read its amount.
     */
    private val authModel by lazy { base64Request.asAuthModel() }

    override fun autoDebit(autoDebitListener: ResponseListener<PaymentResult>) {
        disposables.add(
            WalletApi.autoDebit(
                base64Request, checksum,
                Wallet.ALRALIN, ids, RequestMetadata.current()
            )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .doOnSubscribe {
                // The listener gets Loading when the request is subscribed, before any result
                // comes back.
                autoDebitListener.onEvent(Response.Loading)
                // A null limit counts as 0.0, so with amount 300 and no limit the recharge branch
                // runs with a remaining 300.
                if (isAmountLimitExceeded()) {
                    Analytics.trackWalletChargeStart(authModel, Wallet.ALRALIN.name, amountLimit)
                } else {
                    Analytics.trackWalletRechargeStart(
                        authModel, Wallet.ALRALIN.name, remainingAmount()
                    )
                }
            }
            .subscribe(
                {
                    handleAutoDebit(it, autoDebitListener)
                },
                {
                    notifyError(autoDebitListener, it)
                }
            )
        )
    }

    private fun handleAutoDebit(
        debit: WalletAutoDebitMutation.WalletAutoDebit,
        autoDebitListener: ResponseListener<PaymentResult>
    ) {
        val chargeUrl = debit.chargeUrl
        if (!chargeUrl.isNullOrBlank()) {
            // The extra platform and device parameters are added after &, and the value is read
            // again from debit rather than from chargeUrl.
            val url = "${debit.chargeUrl}&platform=app&device=android"
            if (activity != null && requestCode != null) {
                // On this path autoDebitListener gets no further event here; the charge goes on in
                // WalletController with the same request data.
                WalletController.charge(
                    activity, requestCode, url,
                    Wallet.ALRALIN, base64Request, checksum, ids, amountLimit
                )
            } else {
                // Without both an activity and a request code, the charge URL is not used and the
                // caller gets an unknown error; no failure analytics are sent on this path.
                autoDebitListener.onEvent(Response.Error(ErrorResult.unknown()))
            }
        } else {
            // Without a charge URL the mutation carries the payment result itself
            val paymentResult = debit.paymentResult?.toPaymentResult()
            if (paymentResult != null) {
                // A status of 1 is logged as success, and anything else, including null, as
                // failure.
                Analytics.trackWalletChargeStatus(
                    authModel, Wallet.ALRALIN.name,
                    paymentResult.status?.toInt() == 1, debit.message
                )
                autoDebitListener.onEvent(Response.Complete(paymentResult))
            } else {
                // ErrorResult.unknown() is passed as the Throwable, so the same failure analytics
                // run as for a request error.
                notifyError(autoDebitListener, ErrorResult.unknown())
            }
        }
    }

    private fun notifyError(autoDebitListener: ResponseListener<PaymentResult>, e: Throwable) {
        if (isAmountLimitExceeded()) {
            Analytics.trackWalletChargeStatus(authModel, Wallet.ALRALIN.name, false, null)
        } else {
            Analytics.trackWalletRechargeStatus(
                authModel, Wallet.ALRALIN.name, false, null, remainingAmount()
            )
        }
        autoDebitListener.onEvent(Response.Error(e))
    }

    /**
     * Limit 500 against amount 300 counts as exceeded; limit 100 against 300 does not.
     */
    private fun isAmountLimitExceeded() = (amountLimit ?: 0.0) > authModel.amount

    /**
     * With limit 100 and amount 300 this gives 200; it is only reported when the limit is not
     * exceeded, so it is not negative there.
     */
    private fun remainingAmount() = authModel.amount - (amountLimit ?: 0.0)

    override fun dispose() {
        // Cancels every pending request so no listener is called after this.
        disposables.dispose()
    }
}
