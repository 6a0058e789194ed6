package com.app.dream11.model

import com.app.dream11.core.service.graphql.api.type.UTMParamsRequest
import common.DeviceInfo
import com.apollographql.apollo.api.Input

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
        // A null utm_appstore becomes an absent optional input.
        val utmParamsBuilder = super.getUtmParamsBuilder()
        // Only the app store parameter is replaced; every other value is kept
        return utmParamsBuilder.copy(utm_appstore = Input.fromNullable(utm_appstore))
    }
}
