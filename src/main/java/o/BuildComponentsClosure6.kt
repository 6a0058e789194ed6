/*
 * Starts a UPI payment for one bank account once the HyperServices plugin is ready. invoke is
 * called with the plugin instance; it decodes the base64 request into an auth model, builds the
 * customer and bank-account inputs, and asks GraphQLRequest.relayCreateOrder to create the order.
 * The order's answer goes to a BuildComponentsClosure6x3 that holds the same plugin, activity,
 * listener and status-screen flag, and that object carries the payment on. If the plugin is not
 * initialised, no request is made and the listener gets error FE005 straight away.
 */
package o

import androidx.fragment.app.FragmentActivity
import com.alralin.commons.ErrorResult
import com.alralin.commons.PaymentResult
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.asAuthModel
import com.alralin.graphql.type.BankAccountDetails
import com.alralin.graphql.type.Customer
import com.apollographql.apollo.api.Input
import `in`.dortarix.services.HyperServices

/**
 * Creates the UPI plugin order for the chosen bank account and, through BuildComponentsClosure6x3,
 * starts the payment in HyperServices; onboarding payments mark the next "onboardingAndPay"
 * result as the onboarding one.
 */
class BuildComponentsClosure6(private val base64Request: String,
                              private val vpa: String,
                              private val accountRefId: String,
                              private val ifsc: String,
                              private val bankName: String,
                              private val bankCode: String,
                              private val accountType: String,
                              private val deviceFingerPrint: String,
                              private val customerMobileNumber: String,
                              private val bankAccountUniqueId: String,
                              private val maskedAccountNumber: String,
                              private val mpinLength: String,
                              private val mpinSet: String,
                              private val isPrimary: String,
                              private val otpLength: String,
                              private val atmPinLength: String,
                              private val checksum: String,
                              private val responseListener: ResponseListener<PaymentResult>,
                              private val activity: FragmentActivity,
                              private val isOnboarding: Boolean,
                              private val showStatusScreen: Boolean) : Function1<HyperServices, Unit> {
    override fun invoke(dortarixHyperServices: HyperServices) {
        if (dortarixHyperServices.isInitialised()) {
            val authModel = base64Request.asAuthModel()
            // This is written to the shared UpiPaymentManager before the order request is sent, so
            // it is already in place when the request's answer comes back. Passing false
            // overwrites a true left by an earlier call.
            UpiPaymentManager.pendingOnboarding = isOnboarding
            // Phone, email and meta may be null. fromNullable turns a null into an absent input,
            // so these fields are left out rather than sent empty.
            val customer = Customer(authModel.customer.id,
                    Input.fromNullable(authModel.customer.phone), Input.fromNullable(authModel.customer.email),
                    Input.fromNullable(authModel.customer.meta))
            val account = BankAccountDetails(vpa, accountRefId, ifsc, bankName, bankCode, accountType,
                    deviceFingerPrint, customerMobileNumber, bankAccountUniqueId, maskedAccountNumber, mpinLength,
                    mpinSet, isPrimary, otpLength, atmPinLength)
            // A missing order number or post-payment URL becomes an empty string. For example, an
            // auth model with no postPaymentUrl sends "" as both the success URL and the failure
            // URL.
            GraphQLRequest.relayCreateOrder(authModel.accountKey, authModel.merchantKey,
                    authModel.orderNumber ?: "", authModel.amount, base64Request, checksum,
                    authModel.postPaymentUrl?.success ?: "", authModel.postPaymentUrl?.failure ?: "",
                    customer, account,
                    BuildComponentsClosure6x3(dortarixHyperServices, activity, true, responseListener, showStatusScreen))
        } else {
            responseListener.onEvent(Response.Error(ErrorResult("FE005", "Upi Direct is not initiated")))
        }
    }
}
