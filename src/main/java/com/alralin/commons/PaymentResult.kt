package com.alralin.commons

import java.io.Serializable

/**
 * Outcome of a payment as returned to the caller; status 1 means paid.
 */
data class PaymentResult(
    val status: Int? = null,
    val subStatusName: String? = null,
    val orderId: String? = null,
    val amount: Double? = null,
    val transactionId: String? = null,
    val message: Int? = null,
    val statusMessage: String? = null,
    val paymentMode: String? = null,
    val currency: String? = null
) : Serializable
