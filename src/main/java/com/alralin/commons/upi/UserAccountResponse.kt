/*
 * Holds a Gson-mapped account response: a list of VPA accounts plus nullable status, device
 * binding, fingerprint and mobile number fields.
 */
package com.alralin.commons.upi

import com.google.gson.annotations.SerializedName

data class UserAccountResponse(
    @field:SerializedName(value = "vpaAccounts")
    val vpaAccounts: List<VpaAccount>,
    @field:SerializedName(value = "status")
    val status: String?,
    @field:SerializedName(value = "isDeviceBound")
    val isDeviceBound: Boolean?,
    @field:SerializedName(value = "isDeviceActivated")
    val isDeviceActivated: Boolean?,
    @field:SerializedName(value = "deviceFingerPrint")
    val deviceFingerPrint: String?,
    @field:SerializedName(value = "customerMobileNumber")
    val customerMobileNumber: String?
)
