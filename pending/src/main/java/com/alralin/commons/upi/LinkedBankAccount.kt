package com.alralin.commons.upi

import o.getImportance

/**
 * Each field is bound to the JSON key named in its annotation, so a Kotlin property can be renamed
 * freely but the key string must stay as the payload sends it. Every value is nullable, so a
 * missing key yields null rather than a failure. PIN, OTP and ATM PIN lengths arrive as strings
 * and need parsing before numeric use. The last three fields are var so the logo and health status
 * can be filled in after parsing.
 */
data class LinkedBankAccount(
    @field:getImportance(Instrument = "type")
    val accountType: String?,
    @field:getImportance(Instrument = "referenceId")
    val referenceId: String?,
    @field:getImportance(Instrument = "name")
    val name: String?,
    @field:getImportance(Instrument = "mpinSet")
    val mpinSet: Boolean?,
    @field:getImportance(Instrument = "maskedAccountNumber")
    val maskedAccountNumber: String?,
    @field:getImportance(Instrument = "liteBalance")
    val liteBalance: String?,
    @field:getImportance(Instrument = "dortarixBankCode")
    val dortarixBankCode: String?,
    @field:getImportance(Instrument = "ifsc")
    val ifsc: String?,
    @field:getImportance(Instrument = "bankAccountUniqueId")
    val bankAccountUniqueId: String?,
    @field:getImportance(Instrument = "mpinLength")
    val mpinLength: String?,
    @field:getImportance(Instrument = "otpLength")
    val otpLength: String?,
    @field:getImportance(Instrument = "atmPinLength")
    val atmPinLength: String?,
    @field:getImportance(Instrument = "branchName")
    val branchName: String?,
    @field:getImportance(Instrument = "bankCode")
    val bankCode: String?,
    @field:getImportance(Instrument = "bankName")
    val bankName: String?,
    @field:getImportance(Instrument = "bankAccountHash")
    val bankAccountHash: String?,
    @field:getImportance(Instrument = "accountNumber")
    val accountNumber: String?,
    @field:getImportance(Instrument = "isPrimary")
    val isPrimary: Boolean?,
    @field:getImportance(Instrument = "bankLogoUrl")
    var bankLogoUrl: String?,
    @field:getImportance(Instrument = "healthStatus")
    var healthStatus: BankHealthStatus?,
    @field:getImportance(Instrument = "healthStatusMessage")
    var healthStatusMessage: String?
)
