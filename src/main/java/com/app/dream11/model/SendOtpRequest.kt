package com.app.dream11.model

import com.app.dream11.core.service.graphql.api.type.AppInfoRequest

/**
 * Sends back the OTP the user entered for a mobile number, with the app information.
 */
data class SendOtpRequest(
    val mobileNum: String,
    val otp: String,
    val appInfoBuilder: AppInfoRequest
)
