/*
 * Returns a new w, built with no arguments, on each invocation.
 */
package com.instabug.library.internal.servicelocator

import com.instabug.library.tracking.w

internal object TrackingFactory : () -> w {
    override fun invoke(): w {
        return w()
    }
}
