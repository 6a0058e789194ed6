package com.alralin.commons

import com.alralin.commons.wallets.KycInfo
import o.getImportance

/**
 * Annotation names are the serialized keys; kycInfo is read as "KYCInfo", unlike its property
 * name.
 */
data class AuthModel(
    @getImportance(Instrument = "merchantKey")
    val merchantKey: String,
    @getImportance(Instrument = "accountKey")
    val accountKey: String,
    @getImportance(Instrument = "orderNumber")
    val orderNumber: String? = null,
    @getImportance(Instrument = "amount")
    val amount: Double = 0.0,
    @getImportance(Instrument = "customer")
    val customer: Customer,
    @getImportance(Instrument = "currency")
    val currency: String? = null,
    @getImportance(Instrument = "postPaymentUrl")
    val postPaymentUrl: PostPaymentUrl? = null,
    @getImportance(Instrument = "KYCInfo")
    val kycInfo: KycInfo? = null,
    @getImportance(Instrument = "orderType")
    val orderType: String? = null,
    @getImportance(Instrument = "meta")
    val meta: HashMap<String, Any>? = null
)
