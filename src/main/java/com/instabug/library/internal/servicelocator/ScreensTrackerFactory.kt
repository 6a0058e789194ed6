/*
 * Creates a new l over the screens root that the locator returns.
 */
package com.instabug.library.internal.servicelocator

import com.instabug.library.tracking.l

internal object ScreensTrackerFactory : () -> l {
    override fun invoke(): l {
        return l(CoreServiceLocator.getScreensRoot())
    }
}
