/*
 * Runs pay-later requests against BnplRepository, always with BNPL.LAZYPAY, and reports each
 * outcome to the caller's ResponseListener. Every public method follows the same path. The
 * repository Observable is subscribed on the io scheduler and observed on the Android main thread.
 * Response.Loading is sent once it is subscribed, then the reply is mapped to Response.Complete or
 * Response.Error. Most methods also log the request, result or failure to BnplAnalytics. All
 * running requests share one CompositeDisposable through subscribeKept.
 */
package o

import com.alralin.commons.ErrorResult
import com.alralin.commons.PaymentResult
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.asAuthModel
import com.alralin.commons.paylater.PayLaterAvailbilityDetails
import com.alralin.commons.paylater.PayLaterInitiatePaymentResendResult
import com.alralin.commons.paylater.PayLaterInitiatePaymentResult
import com.alralin.graphql.type.BNPL
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers.io as ioScheduler
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.SerialDisposable
import io.reactivex.functions.Consumer

object BnplPaymentService {

    /**
     * Every request's disposable is kept here while it runs; subscribeKept removes it once the
     * request has finished, so a finished request and the listener it captures are not kept.
     */
    private val subscriptions = CompositeDisposable()

    /**
     * Subscribes and tracks the subscription until it terminates or is disposed. The doFinally
     * block must name its own entry, but subscribe only returns that Disposable afterwards, so a
     * SerialDisposable is made first to serve as the holder.
     */
    private fun <T> Observable<T>.subscribeKept(onNext: Consumer<in T>, onError: Consumer<in Throwable>) {
        val request = SerialDisposable()
        // Added before subscribing so that a request that ends at once still finds its holder in
        // the set when doFinally deletes it. In the reverse order, a finished entry would be left
        // behind.
        subscriptions.add(request)
        // delete takes the holder out without disposing it. doFinally runs after onError, after
        // completion, or on dispose. If the request has already ended, replace only fills a holder
        // that is no longer tracked.
        request.replace(doFinally { subscriptions.delete(request) }.subscribe(onNext, onError))
    }

    @JvmStatic
    fun checkEligibility(base64Request: String, checksum: String, listener: ResponseListener<PayLaterAvailbilityDetails>) {
        // The request is logged before subscribing, so it is recorded even when the call later
        // fails.
        BnplAnalytics.logEligibilityRequest(base64Request.asAuthModel())

        BnplRepository.checkEligibility(BNPL.LAZYPAY, base64Request, checksum)
                .subscribeOn(ioScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { listener.onEvent(Response.Loading) }
                .subscribeKept({ response ->
                    response?.bnplEligibility?.run {
                        // Only a present eligibility is logged. If the response or its
                        // bnplEligibility is null, the listener still gets Complete with both
                        // flags false, and no result is logged.
                        BnplAnalytics.logEligibilityResult(base64Request.asAuthModel(), isEligible, isLinked)
                        listener.onEvent(Response.Complete(PayLaterAvailbilityDetails(isEligible, isLinked)))
                    } ?: listener.onEvent(Response.Complete(PayLaterAvailbilityDetails(false, false)))
                }, { e ->
                    if (e is ErrorResult) {
                        // An ErrorResult carries a code and goes to the failure log. Any other
                        // throwable is logged as a not-eligible, not-linked result, with its
                        // message as the description.
                        BnplAnalytics.logEligibilityFailure(base64Request.asAuthModel(), false, false, e.code, e.message)
                    } else {
                        BnplAnalytics.logEligibilityResult(base64Request.asAuthModel(), false, false, description = e.message)
                    }
                    // Both kinds of error reach the listener unchanged.
                    listener.onEvent(Response.Error(e))
                })
    }

    @JvmStatic
    fun unlinkUser(base64Request: String, checksum: String, isDelinkedListener: ResponseListener<Boolean>) {
        // The auth model is parsed once and reused by every log call below.
        val analyticsModel = base64Request.asAuthModel()
        BnplAnalytics.logUnlinkRequest(analyticsModel)
        BnplRepository.unlinkUser(BNPL.LAZYPAY, base64Request, checksum)
                .subscribeOn(ioScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { isDelinkedListener.onEvent(Response.Loading) }
                .subscribeKept({ response ->
                    BnplAnalytics.logUnlinkResult(analyticsModel, response.isDelinked ?: false)
                    // A missing response or flag counts as not delinked.
                    isDelinkedListener.onEvent(Response.Complete(response?.isDelinked ?: false))
                }, { e ->
                    if (e is ErrorResult) {
                        BnplAnalytics.logUnlinkFailure(analyticsModel, false, e.code, e.message)
                    } else {
                        BnplAnalytics.logUnlinkResult(analyticsModel, false, description = e.message)
                    }
                    // Failures are reported as Complete(false), not Response.Error. The listener
                    // therefore sees an error the same way as a reply saying the user was not
                    // delinked.
                    isDelinkedListener.onEvent(Response.Complete(false))
                })
    }

    @JvmStatic
    fun initiatePayment(
        base64Request: String,
        checksum: String,
        list: List<String>?,
        listener: ResponseListener<PayLaterInitiatePaymentResult>
    ) {
        // No request is logged here, only the result or failure. The optional list is passed to
        // the repository as given.
        BnplRepository.initiatePayment(BNPL.LAZYPAY, base64Request, checksum, list)
                .subscribeOn(ioScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { listener.onEvent(Response.Loading) }
                .subscribeKept({ response ->
                    BnplAnalytics.logInitiatePaymentResult(base64Request.asAuthModel(), response.txnRefNo, response.dueDate)
                    // The result takes the due date first and the transaction reference second,
                    // the reverse of the logging call above.
                    listener.onEvent(Response.Complete(PayLaterInitiatePaymentResult(response.dueDate, response.txnRefNo)))
                }, { e ->
                    if (e is ErrorResult) {
                        val analyticsModel = base64Request.asAuthModel()
                        // With no reply there is no reference or due date, so both are logged as
                        // null.
                        BnplAnalytics.logInitiatePaymentFailure(analyticsModel, null, null, e.code, e.message)
                    } else {
                        BnplAnalytics.logInitiatePaymentResult(base64Request.asAuthModel(), null, null, e.message)
                    }
                    listener.onEvent(Response.Error(e))
                })
    }

    @JvmStatic
    fun resendOtp(
        transactionRefNo: String,
        base64Request: String,
        checksum: String,
        listener: ResponseListener<PayLaterInitiatePaymentResendResult>
    ) {
        // Sends no analytics. The reply's status and remaining attempts pass through as they are,
        // and any error reaches the listener unchanged.
        BnplRepository.resendOtp(
                BNPL.LAZYPAY, transactionRefNo, base64Request, checksum
            )
                .subscribeOn(ioScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { listener.onEvent(Response.Loading) }
                .subscribeKept({ response ->
                    listener.onEvent(
                        Response.Complete(
                            PayLaterInitiatePaymentResendResult(
                                response.status,
                                response.attemptsRemaining
                            )
                        )
                    )
                }, { listener.onEvent(Response.Error(it)) })
    }

    @JvmStatic
    fun payWithOtp(
        transactionRefNo: String,
        otp: String,
        base64Request: String,
        checksum: String,
        listener: ResponseListener<PaymentResult>
    ) {
        // A reply with no paymentResult, or one whose toPaymentResult gives null, is reported as
        // Error(ErrorResult.unknown()). Because also returns its receiver, the elvis branch runs
        // only in that null case.
        BnplRepository.payWithOtp(transactionRefNo, otp, BNPL.LAZYPAY, base64Request, checksum)
                .subscribeOn(ioScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { listener.onEvent(Response.Loading) }
                .subscribeKept({ otpResult ->
                    otpResult.paymentResult?.toPaymentResult()
                        ?.also { listener.onEvent(Response.Complete(it)) }
                        ?: listener.onEvent(Response.Error(ErrorResult.unknown()))
                }, { listener.onEvent(Response.Error(it)) })
    }

    @JvmStatic
    fun autoDebitPay(
        base64Request: String,
        checksum: String,
        list: List<String>?,
        listener: ResponseListener<PaymentResult>
    ) {
        // Unlike the other methods, the request is logged inside doOnSubscribe. It is therefore
        // recorded when the subscription starts, just before Loading is sent.
        BnplRepository.autoDebitPay(BNPL.LAZYPAY, base64Request, checksum, list)
                .subscribeOn(ioScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { BnplAnalytics.logAutoDebitRequest(base64Request.asAuthModel(), null, null, false); listener.onEvent(Response.Loading) }
                .subscribeKept({ pay ->
                    val result = pay.paymentResult?.toPaymentResult()
                    // The outcome is logged whether or not a payment result came back
                    BnplAnalytics.logAutoDebitResult(base64Request.asAuthModel(), null, null, false)
                    // As in payWithOtp, a missing payment result becomes
                    // Error(ErrorResult.unknown()), even though a result has already been logged
                    // above.
                    result
                        ?.also { listener.onEvent(Response.Complete(it)) }
                        ?: listener.onEvent(Response.Error(ErrorResult.unknown()))
                }, { e ->
                    if (e is ErrorResult) {
                        val analyticsModel = base64Request.asAuthModel()
                        // An ErrorResult adds its code and message to the result log. Other
                        // throwables pass only their message as the description. In both cases the
                        // listener gets the original throwable.
                        BnplAnalytics.logAutoDebitResult(analyticsModel, null, null, false, e.code, e.message)
                    } else {
                        BnplAnalytics.logAutoDebitResult(base64Request.asAuthModel(), null, null, false, description = e.message)
                    }
                    listener.onEvent(Response.Error(e))
                })
    }

}
