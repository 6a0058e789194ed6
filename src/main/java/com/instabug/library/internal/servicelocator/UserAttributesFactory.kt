/*
 * Returns a new d from the user package on each invocation, built without arguments.
 */
package com.instabug.library.internal.servicelocator

import com.instabug.library.user.d

internal object UserAttributesFactory : () -> d {
    override fun invoke(): d {
        return d()
    }
}
