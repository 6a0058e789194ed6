package com.alralin.commons.upi

import com.google.gson.annotations.SerializedName as getImportance

/**
 * Each field is bound to the JSON key named in its annotation, so a Kotlin property can be renamed
 * freely but the key string must stay as the payload sends it. Every value is nullable, so a
 * missing key yields null rather than a failure. PIN, OTP and ATM PIN lengths arrive as strings
 * and need parsing before numeric use. The last three fields are var so the logo and health status
 * can be filled in after parsing.
 */
data class LinkedBankAccount(
    @field:getImportance(value = "type")
    val accountType: String?,
    @field:getImportance(value = "referenceId")
    val referenceId: String?,
    @field:getImportance(value = "name")
    val name: String?,
    @field:getImportance(value = "mpinSet")
    val mpinSet: Boolean?,
    @field:getImportance(value = "maskedAccountNumber")
    val maskedAccountNumber: String?,
    @field:getImportance(value = "liteBalance")
    val liteBalance: String?,
    @field:getImportance(value = "dortarixBankCode")
    val dortarixBankCode: String?,
    @field:getImportance(value = "ifsc")
    val ifsc: String?,
    @field:getImportance(value = "bankAccountUniqueId")
    val bankAccountUniqueId: String?,
    @field:getImportance(value = "mpinLength")
    val mpinLength: String?,
    @field:getImportance(value = "otpLength")
    val otpLength: String?,
    @field:getImportance(value = "atmPinLength")
    val atmPinLength: String?,
    @field:getImportance(value = "branchName")
    val branchName: String?,
    @field:getImportance(value = "bankCode")
    val bankCode: String?,
    @field:getImportance(value = "bankName")
    val bankName: String?,
    @field:getImportance(value = "bankAccountHash")
    val bankAccountHash: String?,
    @field:getImportance(value = "accountNumber")
    val accountNumber: String?,
    @field:getImportance(value = "isPrimary")
    val isPrimary: Boolean?,
    @field:getImportance(value = "bankLogoUrl")
    var bankLogoUrl: String?,
    @field:getImportance(value = "healthStatus")
    var healthStatus: BankHealthStatus?,
    @field:getImportance(value = "healthStatusMessage")
    var healthStatusMessage: String?
)
