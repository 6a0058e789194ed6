/*
 * Builds a new b_2 from c.a, the locator's repro screenshots cache directory and its ordered
 * executor, in that argument order.
 */
package com.instabug.library.internal.servicelocator

import com.instabug.library.screenshot.c
import com.instabug.library.visualusersteps.b_2

internal object VisualUserStepsFactory : () -> b_2 {
    override fun invoke(): b_2 {
        return b_2(
            c.a,
            CoreServiceLocator.getReproScreenshotsCacheDir(),
            CoreServiceLocator.getOrderedExecutor()
        )
    }
}
