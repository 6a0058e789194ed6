/*
 * Builds a new b_2 from the locator's ordered executor, the network diagnostics configuration
 * provider and caching manager, and two executors taken from PoolProvider.
 */
package com.instabug.library.internal.servicelocator

import com.instabug.library.networkDiagnostics.manager.b_2
import com.instabug.library.util.threading.PoolProvider

internal object NetworkDiagnosticsFactory : () -> b_2 {
    override fun invoke(): b_2 {
        val orderedExecutor = CoreServiceLocator.getOrderedExecutor()
        // The constructor arguments are positional: the scheduled executor comes right before the
        // main executor.
        return b_2(orderedExecutor,
            CoreServiceLocator.getNetworkDiagnosticsConfigurationProvider(),
            CoreServiceLocator.getNetworkDiagnosticsCachingManager(),
            PoolProvider.getInstance().scheduledExecutor,
            PoolProvider.getInstance().mainExecutor)
    }
}
