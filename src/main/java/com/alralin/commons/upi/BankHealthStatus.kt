package com.alralin.commons.upi

/**
 * Health of a linked bank as the server reports it.
 */
enum class BankHealthStatus {
    UP, FLUCTUATING, DOWN;

    companion object {
        /** Null or unknown values give null. */
        fun safeValueOf(value: String?): BankHealthStatus? = values().firstOrNull { it.name == value }
    }
}
