/*
 * Runs one wallet auto-debit request and reports to a ResponseListener, first Loading and then
 * Complete or Error. autoDebit subscribes on the io scheduler and observes on the main thread. It
 * keeps the subscription in a holder that dispose clears. The analytics branch on isOverAmount.
 * When the requested amount exceeds the auth model's amount, a charge start and a charge status
 * are tracked. Otherwise only a recharge status with the remaining amount is tracked.
 */
package o

import com.alralin.commons.AuthModel
import com.alralin.commons.ErrorResult
import com.alralin.commons.PaymentResult
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.asAuthModel
import com.alralin.commons.wallets.Wallet
import com.alralin.graphql.api.WalletAutoDebitMutation
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import core.AutoDebitService
import core.RequestMetadata
import core.WalletApi

class AutoDebitPayment(
    val base64Request: String,
    private val checksum: String,
    private val inputValues: ArrayList<String>?,
    val amountValue: Double?
) : AutoDebitService {

    private val disposables = DisposableHolder()
    /**
     * Parsed from base64Request on first use by the amount checks and analytics.
     */
    private val authModel: AuthModel by lazy { base64Request.asAuthModel() }

    override fun autoDebit(autoDebitListener: ResponseListener<PaymentResult>) {
        val observable = WalletApi.autoDebit(
            base64Request,
            checksum,
            Wallet.PHONEPE,
            inputValues,
            RequestMetadata.current()
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        // Runs on subscription, so Loading reaches the listener before any result or error.
        val loadingObservable = observable.doOnSubscribe {
            autoDebitListener
                .onEvent(Response.Loading)

            if (isOverAmount()) Analytics.trackWalletChargeStart(
                authModel,
                Wallet.PHONEPE.name,
                amountValue
            )
        }

        val disposable = loadingObservable
            .subscribe(
                { debit -> handleDebit(debit, autoDebitListener) },
                { error -> fail(autoDebitListener, error) }
            )
        disposables.add(disposable)
    }

    override fun dispose() {
        disposables.dispose()
    }

    private fun handleDebit(
        debit: WalletAutoDebitMutation.WalletAutoDebit,
        autoDebitListener: ResponseListener<PaymentResult>
    ) {
        val result = debit.paymentResult?.toPaymentResult()

        if (result != null) {
            // Status 1 counts as success for analytics, and the result is passed on whatever its
            // status.
            trackAnalytics((result.status == 1), debit.message)
            autoDebitListener.onEvent(Response.Complete(result))
        } else {
            trackAnalytics(false, null)
            // The failure is tracked once above and the error is passed on directly.
            autoDebitListener.onEvent(
                Response.Error(ErrorResult.unknown())
            )
        }
    }

    private fun trackAnalytics(success: Boolean, message: String?) {
        if (isOverAmount()) {
            Analytics.trackWalletChargeStatus(authModel, Wallet.PHONEPE.name, success, message)
        } else {
            Analytics.trackWalletRechargeStatus(authModel, Wallet.PHONEPE.name, success, message, remainingAmount())
        }
    }

    private fun fail(autoDebitListener: ResponseListener<PaymentResult>, error: Throwable) {
        trackAnalytics(false, null)
        autoDebitListener.onEvent(Response.Error(error))
    }

    private fun isOverAmount(): Boolean {
        // Example: an amountValue of 150.0 against an authModel.amount of 100.0 is over, and a
        // null amountValue counts as 0.0.
        return (amountValue ?: 0.0) > authModel.amount
    }

    private fun remainingAmount(): Double {
        // Example: an authModel.amount of 100.0 and an amountValue of 30.0 give 70.0, and a null
        // amountValue gives the full amount.
        return authModel.amount - (amountValue?:0.0)
    }
}
