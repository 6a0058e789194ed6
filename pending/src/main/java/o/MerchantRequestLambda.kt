package o

import kotlin.Function0 as NoArgFunction
import kotlin.Unit as UnitValue
import com.alralin.commons.ResponseListener

class MerchantRequestLambda(
    private val merchantKey: String,
    private val accountKey: String,
    private val merchantCustomerId: String,
    private val responseListener: ResponseListener<Boolean>
) : NoArgFunction<UnitValue> {
    override fun invoke(): UnitValue {
        invokeRequest()
        return UnitValue
    }

    fun invokeRequest() {
        // The SDK is prepared first, so the submit call below always runs after that preparation.
        SdkBootstrap.prepare()
        MerchantAccountService.submit(
            merchantKey,
            accountKey,
            merchantCustomerId,
            responseListener
        )
    }
}
