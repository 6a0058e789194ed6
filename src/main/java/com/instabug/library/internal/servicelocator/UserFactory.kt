/*
 * Returns a new a from the user package on each invocation, built without arguments.
 */
package com.instabug.library.internal.servicelocator

import com.instabug.library.user.a

internal object UserFactory : () -> a {
    override fun invoke(): a {
        return a()
    }
}
