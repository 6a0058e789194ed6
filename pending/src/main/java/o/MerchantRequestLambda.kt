/*
 * Packages a merchant account request as a no-argument function that can be run later. Running it
 * prepares the SDK and then submits the stored keys, customer id and listener.
 */
package o

import kotlin.Function0
import kotlin.Unit
import com.alralin.commons.ResponseListener

class MerchantRequestLambda(
    private val merchantKey: String,
    private val accountKey: String,
    private val merchantCustomerId: String,
    private val responseListener: ResponseListener<Boolean>
) : Function0<Unit> {
    override fun invoke(): Unit {
        invokeRequest()
        return Unit
    }

    fun invokeRequest() {
        // Preparation runs before the submit on every call, so setup always happens first.
        SdkBootstrap.prepare()
        MerchantAccountService.submit(
            merchantKey,
            accountKey,
            merchantCustomerId,
            responseListener
        )
    }
}
