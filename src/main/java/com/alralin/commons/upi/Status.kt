package com.alralin.commons.upi

/**
 * Result of a UPI direct account-management session.
 */
enum class Status {
    SUCCESS, FAILURE, PENDING, CANCELLED, UNKNOWN;

    companion object {
        /** Case-insensitive; unknown values give UNKNOWN. */
        fun safeValueOf(value: String?): Status =
            values().firstOrNull { it.name.equals(value, ignoreCase = true) } ?: UNKNOWN
    }
}
