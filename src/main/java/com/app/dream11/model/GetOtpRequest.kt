package com.app.dream11.model

import com.app.dream11.core.service.graphql.api.type.AppInfoRequest

/**
 * Request for an OTP to verify a mobile number: the number, the site slug and the app information
 * sent with it.
 */
data class GetOtpRequest(
    val mobileNum: String,
    val wlsSlug: String,
    val appInfoBuilder: AppInfoRequest
)
