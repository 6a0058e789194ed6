package com.alralin.commons.upi

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Only vpaAccounts is non-null; every other field may be absent from the payload and must be
 * null-checked before use.
 */
data class UserAccountResponse(
    @field:JsonName(value = "vpaAccounts")
    val vpaAccounts: List<VpaAccount>,
    @field:JsonName(value = "status")
    val status: String?,
    @field:JsonName(value = "isDeviceBound")
    val isDeviceBound: Boolean?,
    @field:JsonName(value = "isDeviceActivated")
    val isDeviceActivated: Boolean?,
    @field:JsonName(value = "deviceFingerPrint")
    val deviceFingerPrint: String?,
    @field:JsonName(value = "customerMobileNumber")
    val customerMobileNumber: String?
)
