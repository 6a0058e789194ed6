package com.alralin.commons

import com.alralin.commons.wallets.KycInfo
import com.google.gson.annotations.SerializedName as getImportance

/**
 * Annotation names are the serialized keys; kycInfo is read as "KYCInfo", unlike its property
 * name.
 */
data class AuthModel(
    @getImportance(value = "merchantKey")
    val merchantKey: String,
    @getImportance(value = "accountKey")
    val accountKey: String,
    @getImportance(value = "orderNumber")
    val orderNumber: String? = null,
    @getImportance(value = "amount")
    val amount: Double = 0.0,
    @getImportance(value = "customer")
    val customer: Customer,
    @getImportance(value = "currency")
    val currency: String? = null,
    @getImportance(value = "postPaymentUrl")
    val postPaymentUrl: PostPaymentUrl? = null,
    @getImportance(value = "KYCInfo")
    val kycInfo: KycInfo? = null,
    @getImportance(value = "orderType")
    val orderType: String? = null,
    @getImportance(value = "meta")
    val meta: HashMap<String, Any>? = null
)
