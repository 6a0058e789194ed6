package o

import com.alralin.commons.AvailabilityCode

/**
 * One answer of the PhonePe UPI checks (account registered, app available): whether PhonePe can be
 * offered and the reason code, turned into a UpiAvailability for the caller.
 */
data class UpiCheckResult(val isAvailable: Boolean, val code: AvailabilityCode)

/** The name the PhonePe availability callbacks give the same answer. */
typealias AvailabilityResult = UpiCheckResult
