package com.instabug.library.networkDiagnostics.manager

import com.instabug.library.networkDiagnostics.caching.NetworkDiagnosticsCache
import com.instabug.library.networkDiagnostics.configuration.NetworkDiagnosticsConfigurationProvider
import com.instabug.library.util.threading.OrderedExecutorService
import java.util.concurrent.Executor
import java.util.concurrent.ScheduledExecutorService

/**
 * The network diagnostics manager NetworkDiagnosticsFactory builds: the ordered executor, the
 * diagnostics configuration and cache, then the scheduled and main executors, in that order.
 */
internal class b_2(
    private val executor: OrderedExecutorService,
    private val configurationProvider: NetworkDiagnosticsConfigurationProvider,
    private val cache: NetworkDiagnosticsCache,
    private val scheduledExecutor: ScheduledExecutorService,
    private val mainExecutor: Executor,
) : NetworkDiagnosticsManager()
