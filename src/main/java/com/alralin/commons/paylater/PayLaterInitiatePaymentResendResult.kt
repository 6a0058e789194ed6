/*
 * Result of a pay-later resend: a status flag and the remaining attempt count.
 */
package com.alralin.commons.paylater

data class PayLaterInitiatePaymentResendResult(
    val status: Boolean,
    val attemptsRemaining: Int
)
