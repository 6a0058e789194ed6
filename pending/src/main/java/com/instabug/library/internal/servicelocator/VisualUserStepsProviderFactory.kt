/*
 * Creates a new c from the locator's visual user steps provider and ordered executor, in that
 * argument order.
 */
package com.instabug.library.internal.servicelocator

import com.instabug.library.visualusersteps.c

internal object VisualUserStepsProviderFactory : () -> c {
    override fun invoke(): c {
        return c(
            CoreServiceLocator.getVisualUserStepsProvider(),
            CoreServiceLocator.getOrderedExecutor()
        )
    }
}
