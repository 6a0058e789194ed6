package com.app.dream11.model

import com.app.dream11.core.service.graphql.api.type.UTMParamsRequest
import o.DeviceInfo
import com.apollographql.apollo.api.Input as OptionalInput

/**
 * Carries registration fields on top of the campaign request and overrides only the app store
 * entry of the UTM parameters.
 */
class RegisterRequest(device: DeviceInfo, eventsData: IEventDataProvider) :
    BaseCampaignRequest(device, eventsData) {
    var email: String? = null
    var mobileNumber: String? = null
    var password: String? = null
    var otp: String? = null
    var shortCode: String? = null
    var utm_appstore: String? = null
    /**
     * Defaults to false, so mobile-only registration must be set explicitly.
     */
    var isMobileOnlyRegister = false
    override fun getUtmParamsBuilder(): UTMParamsRequest {
        // All sixteen components are passed back in order, so any reordering of the copy arguments
        // would shift values into the wrong fields; a null utm_appstore becomes an absent optional
        // input.
        val utmParamsBuilder = super.getUtmParamsBuilder()
        // Only the app store parameter is replaced; every other value is kept
        return utmParamsBuilder.copy(
            utmParamsBuilder.component1(),
            utmParamsBuilder.component2(),
            utmParamsBuilder.component3(),
            utmParamsBuilder.component4(),
            utmParamsBuilder.component5(),
            utmParamsBuilder.component6(),
            OptionalInput.fromNullable(utm_appstore),
            utmParamsBuilder.component8(),
            utmParamsBuilder.component9(),
            utmParamsBuilder.component10(),
            utmParamsBuilder.component11(),
            utmParamsBuilder.component12(),
            utmParamsBuilder.component13(),
            utmParamsBuilder.component14(),
            utmParamsBuilder.component15(),
            utmParamsBuilder.component16()
        )
    }
}
