/*
 * Only proceeds when the HyperServices instance is already initialised. Otherwise the caller's
 * OnboardUserResponse listener gets FE005 and no request is sent. With an initialised instance,
 * the base64 request is decoded into merchant key, account key and customer, and
 * GraphQLRequest.relayOnboardingLoading fetches the payload. The inner listener processes a
 * Complete payload on the same instance with the given activity, and forwards Loading and Error to
 * the caller.
 */
package o

import androidx.fragment.app.FragmentActivity
import com.apollographql.apollo.api.Input
import com.alralin.commons.ErrorResult
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.asAuthModel
import com.alralin.commons.upi.OnboardUserResponse
import com.alralin.graphql.api.GetUpiPluginOnboardingPayloadQuery
import com.alralin.graphql.type.Customer
import `in`.dortarix.services.HyperServices

/**
 * Fetches an onboarding payload and runs it through HyperServices, keeping
 * UpiPaymentManager.isOnboarding in step with the request.
 */
class BuildComponentsClosure5(private val base64Request: String,
                     private val checksum: String,
                     private val responseListener: ResponseListener<OnboardUserResponse>,
                     private val activity: FragmentActivity) : Function1<HyperServices, Unit> {
    override fun invoke(dortarixHyperServices: HyperServices) {
        if (dortarixHyperServices.isInitialised()) {
            val authModel = base64Request.asAuthModel()
            val merchantKey = authModel.merchantKey
            val accountKey = authModel.accountKey
            val email = Input.fromNullable(authModel.customer.email)
            val mobileNo = Input.fromNullable(authModel.customer.phone)
            val customer = Customer(authModel.customer.id,
                    mobileNo, email,
                    Input.fromNullable(authModel.customer.meta))

            val listener = object : ResponseListener<GetUpiPluginOnboardingPayloadQuery.Data> {
                override fun onEvent(response: Response<GetUpiPluginOnboardingPayloadQuery.Data>) {
                    when {
                        response is Response.Complete -> {
                            // Complete leaves pendingOnboarding as Loading set it and does not
                            // call responseListener, so the outcome is left to the process flow.
                            GATracker.logger.log("dortarix_onboard_user", mapOf("requestId" to (response.data as GetUpiPluginOnboardingPayloadQuery.Data).upiPluginAction.requestId))
                            dortarixHyperServices.process(activity, toPayload((response.data as GetUpiPluginOnboardingPayloadQuery.Data).upiPluginAction))
                        }
                        response is Response.Error -> {
                            // Error clears the shared pendingOnboarding flag that Loading set, so
                            // UpiPaymentManager no longer sees an onboarding request in flight.
                            // The throwable is passed on unchanged.
                            UpiPaymentManager.pendingOnboarding = false
                            responseListener.onEvent(Response.Error(response.throwable))
                        }
                        response == Response.Loading -> {
                            // The flag is raised before the caller hears Loading, so a listener
                            // that reads UpiPaymentManager during that callback already sees it
                            // set.
                            UpiPaymentManager.pendingOnboarding = true
                            responseListener.onEvent(Response.Loading)
                        }
                    }
                }

            }
            GraphQLRequest.relayOnboardingLoading(
                    customer,
                    accountKey,
                    merchantKey,
                    base64Request,
                    checksum,
                    responseListener = listener)

        } else {
            responseListener.onEvent(Response.Error(ErrorResult("FE005", "Upi Direct is not initiated")))
        }
    }
}
