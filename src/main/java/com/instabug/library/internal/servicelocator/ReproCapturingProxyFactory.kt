/*
 * Combines the repro steps proxy and the repro screenshots proxy into one
 * CompositeReproCapturingProxy.
 */
package com.instabug.library.internal.servicelocator

import com.instabug.library.visualusersteps.CompositeReproCapturingProxy

internal object ReproCapturingProxyFactory : () -> CompositeReproCapturingProxy {
    override fun invoke(): CompositeReproCapturingProxy {
        return CompositeReproCapturingProxy(
            listOf(
                CoreServiceLocator.getReproStepsProxy(),
                CoreServiceLocator.getReproScreenshotsProxy(),
            )
        )
    }
}
