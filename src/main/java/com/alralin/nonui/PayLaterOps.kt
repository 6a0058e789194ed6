/*
 * Routes pay-later flows to BnplPaymentService: eligibility, unlinking, OTP payment (initiate,
 * resend, pay) and auto debit. Each call forwards its arguments positionally or by name and
 * returns nothing useful, so the listener is the only result path. The two OTP calls also take a
 * transactionRefNo from the caller.
 */
package com.alralin.nonui

import com.alralin.commons.PaymentResult
import com.alralin.commons.ResponseListener
import com.alralin.commons.paylater.PayLaterAvailbilityDetails
import com.alralin.commons.paylater.PayLaterEnum
import com.alralin.commons.paylater.PayLaterInitiatePaymentResendResult
import com.alralin.commons.paylater.PayLaterInitiatePaymentResult
import o.BnplPaymentService

/**
 * Facade over BnplPaymentService. base64Request and checksum are forwarded unchanged, and results
 * arrive only through the listener.
 */
object PayLaterOps {
    /**
     * payLaterEnum defaults to LAZY_PAY; the listener receives availability details.
     */
    fun getEligibility(
        base64Request: String,
        checksum: String,
        listener: ResponseListener<PayLaterAvailbilityDetails>,
        payLaterEnum: PayLaterEnum = PayLaterEnum.LAZY_PAY
    ) {
        return BnplPaymentService.checkEligibility(
            base64Request = base64Request,
            checksum = checksum,
            listener = listener
        )
    }

    /**
     * Unlike the other methods, payLaterEnum has no default here, so every caller must pass it;
     * the listener receives a Boolean.
     */
    fun unLink(
        base64Request: String,
        checksum: String,
        isDeLinkedListener: ResponseListener<Boolean>,
        payLaterEnum: PayLaterEnum
    ) {
        return BnplPaymentService.unlinkUser(
            base64Request = base64Request,
            checksum = checksum,
            isDelinkedListener = isDeLinkedListener
        )
    }

    /**
     * mobileNumber may be null and is forwarded as is.
     */
    fun initiatePayment(
        base64Request: String,
        checksum: String,
        mobileNumber: List<String>?,
        listener: ResponseListener<PayLaterInitiatePaymentResult>,
        payLaterEnum: PayLaterEnum = PayLaterEnum.LAZY_PAY
    ) {
        return BnplPaymentService.initiatePayment(base64Request, checksum, mobileNumber, listener)

    }

    /**
     * transactionRefNo comes first and is forwarded in the same position; the listener receives a
     * resend-specific result type.
     */
    fun initiatePaymentWithResendOtp(
        transactionRefNo: String,
        base64Request: String,
        checksum: String,
        listener: ResponseListener<PayLaterInitiatePaymentResendResult>,
        payLaterEnum: PayLaterEnum = PayLaterEnum.LAZY_PAY
    ) {
        BnplPaymentService.resendOtp(
            transactionRefNo, base64Request, checksum, listener
        )
    }

    /**
     * Pairs the caller's transactionRefNo with the entered otp; the outcome arrives as a
     * PaymentResult.
     */
    fun payWithOtp(
        transactionRefNo: String,
        otp: String,
        base64Request: String,
        checksum: String,
        listener: ResponseListener<PaymentResult>,
        payLaterEnum: PayLaterEnum = PayLaterEnum.LAZY_PAY
    ) {
        BnplPaymentService.payWithOtp(
            transactionRefNo, otp, base64Request, checksum, listener
        )
    }

    /**
     * Takes the same inputs as initiatePayment, but no OTP step follows in this facade; the
     * listener receives a PaymentResult directly.
     */
    fun autoDebit(
        base64Request: String,
        checksum: String,
        mobileNumber: List<String>?,
        listener: ResponseListener<PaymentResult>,
        payLaterEnum: PayLaterEnum = PayLaterEnum.LAZY_PAY
    ) {
        BnplPaymentService.autoDebitPay(base64Request, checksum, mobileNumber, listener)
    }

}
