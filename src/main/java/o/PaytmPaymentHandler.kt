/*
 * Runs a Paytm wallet payment in three stages: the backend creates a Paytm order from the decoded
 * auth payload, the Paytm transaction is launched with the returned token, and Paytm's raw
 * response is sent back to the backend for verification. The caller hears about progress and
 * outcome only through the listener stored by startPayment, so startPayment must run before
 * onActivityResult, onPaytmResponse or onError, or their events are dropped. Network calls run on
 * the io scheduler and deliver on the Android main thread. Each subscription joins one
 * CompositeDisposable that dispose() clears, and analytics events are logged at every stage.
 */
package o

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.alralin.commons.AuthModel
import com.alralin.commons.ErrorResult
import com.alralin.commons.PaymentResult
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.asAuthModel
import com.alralin.commons.wallets.Wallet
import com.alralin.graphql.api.PaytmOrderMutation
import com.alralin.graphql.api.VerifyAndUpdateTxnMutation
import com.alralin.graphql.type.Customer

import org.json.JSONObject
import com.apollographql.apollo.api.Input
import io.reactivex.schedulers.Schedulers
import shared.WalletPaymentFlow

/**
 * orderIds is passed to the order request as extra parameters, and amountOffset is only used to
 * work out the pending amount reported to analytics.
 */
class PaytmPaymentHandler(
        val base64Request: String,
        private val checksum: String,
        private val orderIds : ArrayList<String>?,
        private val amountOffset : Double?) : WalletPaymentFlow {

    /**
     * Stays null until startPayment, and every later event uses a null-checked call, so events
     * that arrive before startPayment are silently skipped.
     */
    private var responseListener: ResponseListener<PaymentResult>? = null
    private val disposables = CompositeDisposable()
    /**
     * The payload is decoded on first access rather than at construction, and the result is reused
     * by every later call.
     */
    private val authModel: AuthModel by lazy { base64Request.asAuthModel() }

    override fun startPayment(activity: Activity, chargeWalletListener: ResponseListener<PaymentResult>) {
        this.responseListener = chargeWalletListener

        Analytics.trackPaytmPaymentInit(authModel)

        // A missing postPaymentUrl or orderNumber is sent as an empty string rather than omitted.
        val disposable = Apis.paymentApi
            .createPaytmOrder(
                accKey = authModel.accountKey,
                merchantKey = authModel.merchantKey,
                customer = authModel.toCustomer(),
                success = authModel.postPaymentUrl?.success ?: "",
                failure = authModel.postPaymentUrl?.failure ?: "",
                orderNumber = authModel.orderNumber ?: "",
                amount = authModel.amount,
                checksum = checksum,
                authPayload  = base64Request,
                additioanlParams = orderIds
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                // Loading is emitted when the request is subscribed, before any order response
                // arrives.
                Analytics.trackWalletChargeStart(authModel,Wallet.PAYTM.name, pendingAmount())
                chargeWalletListener.onEvent(Response.Loading)
            }
            .subscribe(
                {
                    Analytics.trackPaymentStatus(authModel,"Success","PaytmPaymentInitStatus",it.createPaytmOrder.transactionRefNumber)
                    // Only a successful order creation moves on to launching the Paytm
                    // transaction, using the order data the backend returned.
                    startPaytmTransaction(activity,it)
                },
                {
                    Analytics.trackPaymentResult(authModel,Wallet.PAYTM.name,false,null, pendingAmount())
                    Analytics.trackPaymentStatus(authModel,"Failed","PaytmPaymentInitStatus")
                    chargeWalletListener.onEvent(Response.Error(it))
                })

        disposables.add(disposable)
    }

    /**
     * The customer id is passed as is, while phone, email and meta may be null and so are wrapped
     * with Input.fromNullable.
     */
    private fun AuthModel.toCustomer() = Customer(/* id */    customer.id,
                                                  /* phone */ Input.fromNullable(customer.phone),
                                                  /* email */ Input.fromNullable(customer.email),
                                                  /* meta */  Input.fromNullable(customer.meta))

    private fun startPaytmTransaction(activity: Activity, data: PaytmOrderMutation.Data) {
        data.createPaytmOrder.run {
            // transactionRefNumber becomes reqID, which is the key later used to verify this
            // transaction with the backend.
            launchPaytm(  activity  = activity,
                    reqID     = transactionRefNumber,
                    merchantId= merchantId,
                    txnToken  = txnToken,
                    amount    = amount.toString(),
                    callBack  = callbackUrl)
        }
    }

    private fun launchPaytm(activity  :Activity,
                            reqID     :String,
                            merchantId:String,
                            txnToken  :String,
                            amount    :String,
                            callBack  :String) {

        Analytics.trackPaytmPaymentStart(authModel,reqID)

        val paytmRequest = getBlue(reqID, merchantId, txnToken, amount, callBack)

        // 777 is the request code the result later arrives with in onActivityResult
        ColorUtils(paytmRequest, object : getRed {

            // The Bundle result is parsed and forwarded together with the reqID captured at
            // launch, so verification does not depend on the bundle carrying its own id.
            override fun valueOf(bundle: Bundle) {
                val response = PaytmResponseParser.fromBundle(bundle)
                onPaytmResponse(response.toString(), reqID)
            }

            // Every failure callback below goes through onError: FE001 for no network, FE004 for
            // other failures with any message passed along, and userCancelled for cancellation.
            override fun InstrumentAction() {
                onError(ErrorResult("FE001", "No network connection"))
            }

            override fun `$values`(inErrorMessage: String) {
                onError(ErrorResult("FE004", inErrorMessage))
            }

            override fun valueOf(inErrorMessage: String) {
                onError(ErrorResult("FE004", inErrorMessage))
            }

            override fun Instrument(inErrorCode: Int, inErrorMessage: String, inFailingUrl: String) {
                onError(ErrorResult("FE004","$inErrorCode : $inErrorMessage : $inFailingUrl"))
            }

            override fun Instrument() {
                onError(ErrorResult.userCancelled())
            }

            // This callback reports a failed transaction directly and never sends it to backend
            // verification.
            override fun `$values`(inResponse: String, bundle: Bundle) {
                onError(ErrorResult("FE004", "Transaction failed"))
            }
        }).`$values`(activity, 777)
    }

    /**
     * The host activity must forward its results here, because the launch above completes through
     * onActivityResult with request code 777.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        if (requestCode == 777) {
            val response = PaytmResponseParser.fromActivityResult(resultCode, data)
            // The id comes from the ORDERID field of the JSON in the "response" extra. For
            // example, {"ORDERID":"A1"} yields "A1" and is verified, while a missing, blank or
            // id-less extra yields "" and is reported as a failure.
            val reqId = (data?.getStringExtra("response")
                ?.let { if (it.isNotBlank()) JSONObject(it).optString("ORDERID") else "" }) ?: ""
            if (reqId.isEmpty())
                onError(ErrorResult("FE004", "Transaction failed"))
            else
                onPaytmResponse(response.toString(), reqId)
        }
    }

    /**
     * The response string may be null and is passed to the backend unchanged along with the
     * transaction reference.
     */
    fun onPaytmResponse(inResponse: String?, transactionRefNumber: String) {
        Analytics.trackPaymentResponse(authModel,"Success",inResponse,transactionRefNumber = transactionRefNumber)
        val disposable = Apis.paymentApi
            .verifyAndUpdateTxn(
                accKey = authModel.accountKey,
                merchantKey = authModel.merchantKey,
                transactionRefNumber = transactionRefNumber,
                response = inResponse)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { responseListener?.onEvent(Response.Loading) }
            .subscribe(
                { verifyTransaction(it,transactionRefNumber) },
                { onTransactionError(it) })
        disposables.add(disposable)
    }

    private fun verifyTransaction(data: VerifyAndUpdateTxnMutation.Data,transactionRefNumber: String) {
        // The status flag only labels the analytics event and does not decide the outcome reported
        // to the listener.
        val status = if(data.verifyAndUpdateTxn.status) "Success" else "Failed"
        Analytics.trackPaymentStatus(authModel,status,"PaytmPaymentStatus",transactionRefNumber)

        // Whether the listener gets Complete depends only on paymentResult being present, and
        // analytics counts a success only when its status is 1.
        data.verifyAndUpdateTxn.paymentResult?.let {
            Analytics.trackPaymentResult(authModel,Wallet.PAYTM.name,it.status == 1,it.subStatusName,pendingAmount())
            responseListener?.onEvent(Response.Complete(it.toPaymentResult()))
        } ?: responseListener?.onEvent(Response.Error(ErrorResult.unknown()))
    }

    /**
     * Handles failure of the verification call itself, as opposed to a failed payment that the
     * backend reports back.
     */
    private fun onTransactionError(it: Throwable) {
        Analytics.trackPaymentResult(authModel,Wallet.PAYTM.name,false,null, pendingAmount())
        Analytics.trackPaymentStatus(authModel,"Failed","PaytmPaymentStatus")
        responseListener?.onEvent(Response.Error(it))
    }

    /**
     * Logs the error message to both analytics events before passing the ErrorResult to the
     * listener.
     */
    fun onError(error: ErrorResult) {
        Analytics.trackPaymentResult(authModel,Wallet.PAYTM.name,false,error.message, pendingAmount())
        Analytics.trackPaymentResponse(authModel,"Failed", errorDetails = error.message)
        responseListener?.onEvent(Response.Error(error))
    }

    /**
     * After this, the RxJava CompositeDisposable disposes anything added later right away, so the
     * handler cannot be reused.
     */
    override fun dispose() {
        disposables.dispose()
    }

    /**
     * For example, an amount of 500.0 with an offset of 120.0 gives 380.0, and a null offset gives
     * 500.0.
     */
    private fun pendingAmount(): Double {
        return authModel.amount - (amountOffset ?: 0.0)
    }
}
