/*
 * Returns a new c0, built with no arguments, on each invocation.
 */
package com.instabug.library.internal.servicelocator

import com.instabug.library.tracking.c0

internal object TrackingStateFactory : () -> c0 {
    override fun invoke(): c0 {
        return c0()
    }
}
