package com.alralin.ui.paylater

import com.alralin.commons.PaymentResult

/**
 * The pay-later screen's host: told when the OTP went out (or failed) and how the payment ended.
 * The OTP step reports under its own names (onPaymentResult, onError, onLogout), which map onto
 * the same outcomes.
 */
interface PayLaterCallback {
    fun onPaymentInitiated(transactionRefNo: String, dueDate: String)

    fun onOtpSendFailed()

    fun onPaymentComplete(paymentResult: PaymentResult)

    fun onPaymentError(t: Throwable)

    fun onPaymentResult(paymentResult: PaymentResult) = onPaymentComplete(paymentResult)

    fun onError(t: Throwable) = onPaymentError(t)

    /** The pay-later account was signed out; the flow has nothing to return. */
    fun onLogout() {}
}
