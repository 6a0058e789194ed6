package com.alralin.commons.upi

import com.alralin.commons.AvailabilityCode

/**
 * Whether a UPI way of paying should be offered, with the reason code.
 */
data class UpiAvailability(
    val upi: UPI,
    val shouldShow: Boolean,
    val code: AvailabilityCode
)
