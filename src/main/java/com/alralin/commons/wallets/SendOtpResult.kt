package com.alralin.commons.wallets

/**
 * Represents the result of sending an OTP.
 */
data class SendOtpResult(val mobileNumber: String, val validateToken: String)
