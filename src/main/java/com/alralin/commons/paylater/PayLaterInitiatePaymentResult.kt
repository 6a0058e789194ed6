/*
 * Result of starting a pay-later payment: a due date string and a transaction reference number.
 */
package com.alralin.commons.paylater

data class PayLaterInitiatePaymentResult(
    val dueDate: String,
    val transactionRefNo: String
)
