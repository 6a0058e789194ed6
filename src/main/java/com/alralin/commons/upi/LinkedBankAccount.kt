/*
 * Describes one bank account as read from or written to JSON with Gson, where each property's JSON
 * key comes from its SerializedName annotation. Every property is nullable, so absent keys simply
 * leave nulls, and only the last three properties can be reassigned after the object is built.
 */
package com.alralin.commons.upi

import com.google.gson.annotations.SerializedName

data class LinkedBankAccount(
    @field:SerializedName(value = "type")
    val accountType: String?,
    @field:SerializedName(value = "referenceId")
    val referenceId: String?,
    @field:SerializedName(value = "name")
    val name: String?,
    @field:SerializedName(value = "mpinSet")
    val mpinSet: Boolean?,
    @field:SerializedName(value = "maskedAccountNumber")
    val maskedAccountNumber: String?,
    @field:SerializedName(value = "liteBalance")
    val liteBalance: String?,
    @field:SerializedName(value = "dortarixBankCode")
    val dortarixBankCode: String?,
    @field:SerializedName(value = "ifsc")
    val ifsc: String?,
    @field:SerializedName(value = "bankAccountUniqueId")
    val bankAccountUniqueId: String?,
    @field:SerializedName(value = "mpinLength")
    val mpinLength: String?,
    @field:SerializedName(value = "otpLength")
    val otpLength: String?,
    @field:SerializedName(value = "atmPinLength")
    val atmPinLength: String?,
    @field:SerializedName(value = "branchName")
    val branchName: String?,
    @field:SerializedName(value = "bankCode")
    val bankCode: String?,
    @field:SerializedName(value = "bankName")
    val bankName: String?,
    @field:SerializedName(value = "bankAccountHash")
    val bankAccountHash: String?,
    @field:SerializedName(value = "accountNumber")
    val accountNumber: String?,
    @field:SerializedName(value = "isPrimary")
    val isPrimary: Boolean?,
    @field:SerializedName(value = "bankLogoUrl")
    var bankLogoUrl: String?,
    @field:SerializedName(value = "healthStatus")
    var healthStatus: BankHealthStatus?,
    @field:SerializedName(value = "healthStatusMessage")
    var healthStatusMessage: String?
)
