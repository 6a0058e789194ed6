/*
 * Describes an authorization request as Gson maps it, naming merchant and account keys, an order,
 * a customer and optional payment details. Extensions.asAuthModel builds one from a URL-safe
 * Base64 string of JSON.
 */
package com.alralin.commons

import com.alralin.commons.wallets.KycInfo
import com.google.gson.annotations.SerializedName

/**
 * Each SerializedName matches its property except kycInfo, which is read from the key "KYCInfo".
 * Only merchantKey, accountKey and customer have no default.
 */
data class AuthModel(
    @SerializedName(value = "merchantKey")
    val merchantKey: String,
    @SerializedName(value = "accountKey")
    val accountKey: String,
    @SerializedName(value = "orderNumber")
    val orderNumber: String? = null,
    @SerializedName(value = "amount")
    val amount: Double = 0.0,
    @SerializedName(value = "customer")
    val customer: Customer,
    @SerializedName(value = "currency")
    val currency: String? = null,
    @SerializedName(value = "postPaymentUrl")
    val postPaymentUrl: PostPaymentUrl? = null,
    @SerializedName(value = "KYCInfo")
    val kycInfo: KycInfo? = null,
    @SerializedName(value = "orderType")
    val orderType: String? = null,
    @SerializedName(value = "meta")
    val meta: HashMap<String, Any>? = null
)
