package com.instabug.library.util

/**
 * Applies the SDK-wide bounds to a configured record limit before it is used: never below zero and
 * never above maxLimit.
 */
open class LimitConstraintApplier(private val maxLimit: Int = Int.MAX_VALUE) {

    open fun applyConstraints(limit: Int): Int = limit.coerceIn(0, maxLimit)
}
