/*
 * Checks whether PhonePe can take a payment: the request is decoded for its keys and customer, the
 * server is asked, its answer is parsed by ParseAvailabilityData and then checked by
 * CheckAvailabilityFunction, and the result goes to AvailabilitySuccessHandler. The chain runs on
 * the io scheduler and delivers on the main thread.
 */
package core

import android.app.Application
import com.alralin.commons.AvailabilityCode
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.asAuthModel
import com.alralin.commons.upi.UPI
import com.alralin.commons.upi.UpiAvailability
import com.alralin.graphql.type.Customer
import com.apollographql.apollo.api.Input
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import o.ApiClient
import o.AvailabilityRepository
import o.AvailabilitySuccessHandler
import o.CheckAvailabilityFunction
import o.ParseAvailabilityData
import com.phonepe.intent.sdk.api.PhonePe

/**
 * PhonePe availability: the server signs an availability request, the PhonePe SDK answers it; a
 * failed step reports PhonePe as unavailable with REQUEST_FAILED.
 */
class PhonePeAvailabilityChecker(private val responseListener: ResponseListener<UpiAvailability>) :
    AvailabilityRepository {

    /**
     * Holds the subscription of each check started by checkAvailability.
     */
    private val disposables = CompositeDisposable()

    override fun getResponseListener(): ResponseListener<UpiAvailability> = responseListener

    override fun getUpiAccount(): UPI = UPI.PHONEPE

    fun checkAvailability(application: Application, base64Request: String, checksum: String) {
        val auth = base64Request.asAuthModel()
        // Runs on the calling thread before the chain is built, so the SDK is initialised before
        // any step of the chain starts.
        PhonePe.init(application)
        // Only the customer id goes to the server; phone, email and meta are sent as absent
        // inputs.
        disposables.add(
            ApiClient.service()
                .checkPhonePeAvailability(auth.merchantKey, auth.accountKey, Customer(auth.customer.id, Input.absent(), Input.absent(), Input.absent()), checksum,
                    base64Request)
                .flatMap(ParseAvailabilityData::invoke)
                .flatMap(CheckAvailabilityFunction(base64Request)::invoke)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(AvailabilitySuccessHandler(base64Request, this)::invoke) {
                    // An error at any step, whether the server call, parsing or the SDK check,
                    // reports PhonePe as unavailable with REQUEST_FAILED.
                    responseListener.onEvent(
                        Response.Complete(UpiAvailability(UPI.PHONEPE, false, AvailabilityCode.REQUEST_FAILED)))
                }
        )
    }
}
