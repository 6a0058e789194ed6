package com.alralin.commons.upi

/**
 * The ways to pay by UPI: a named app (Google Pay, PhonePe, Paytm), any UPI app by intent, collect
 * by VPA, or an error placeholder.
 */
enum class UPI { GPAY, PHONEPE, PAYTM_UPI, UPI_INTENT, UPI_COLLECT, UPI_ERROR }
