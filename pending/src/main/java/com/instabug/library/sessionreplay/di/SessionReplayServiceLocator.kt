/*
 * Builds the session replay object graph as one process-wide object whose properties are mostly
 * created on first read and then reused. Several instances are shared across consumers: storage
 * feeds the monitors, the session data host and the garbage collector, while configurations,
 * fileManager, persistence and worker feed both the capture side and the upload side. Some
 * properties are plain getters that forward to CoreServiceLocator or to another property on every
 * read. Reading sessionStore first builds SessionReplayDependencies, whose eager fields in turn
 * create configurations, worker, networkManager, fileManager, persistence and recorder.
 */
package com.instabug.library.sessionreplay.di

import com.instabug.library.Instabug
import com.instabug.library.internal.servicelocator.CoreServiceLocator
import com.instabug.library.internal.storage.AttachmentManager
import com.instabug.library.internal.storage.DiskUtils
import com.instabug.library.internal.storage.cache.dbv2.IBGDbManager
import com.instabug.library.logscollection.LogsCollector
import com.instabug.library.networkv2.INetworkManager
import com.instabug.library.networkv2.NetworkManager
import com.instabug.library.sessionV3.di.SessionV3Dependencies
import com.instabug.library.sessionV3.providers.FeatureSessionDataControllerHost
import com.instabug.library.sessionreplay.DefaultSessionReplayDataHandler
import com.instabug.library.sessionreplay.SessionReplayCaptureController
import com.instabug.library.sessionreplay.SessionReplayCoordinator
import com.instabug.library.sessionreplay.SessionReplayDataHandler
import com.instabug.library.sessionreplay.SessionReplayDbStore
import com.instabug.library.sessionreplay.SessionReplayDefaultConfig
import com.instabug.library.sessionreplay.SessionReplayEventHandler
import com.instabug.library.sessionreplay.SessionReplayFileManager
import com.instabug.library.sessionreplay.SessionReplayFileOperation
import com.instabug.library.sessionreplay.SessionReplayMediaWriter
import com.instabug.library.sessionreplay.SessionReplayPersistence
import com.instabug.library.sessionreplay.SessionReplayProvider
import com.instabug.library.sessionreplay.SessionReplayRecorder
import com.instabug.library.sessionreplay.SessionReplayRepository
import com.instabug.library.sessionreplay.SessionReplayStorage
import com.instabug.library.sessionreplay.SessionReplayStore
import com.instabug.library.sessionreplay.SessionReplayUploader
import com.instabug.library.sessionreplay.bitmap.BitmapConverter
import com.instabug.library.sessionreplay.bitmap.BitmapPool
import com.instabug.library.sessionreplay.configurations.ConfigurationsProvider
import com.instabug.library.sessionreplay.configurations.SessionReplayConfigurations
import com.instabug.library.sessionreplay.monitoring.MonitoringDataStore
import com.instabug.library.sessionreplay.monitoring.MonitoringDirectory
import com.instabug.library.sessionreplay.monitoring.MonitoringStore
import com.instabug.library.sessionreplay.monitoring.ReplayMonitor
import com.instabug.library.sessionreplay.monitoring.ReplayStatusMonitor
import com.instabug.library.sessionreplay.monitoring.SessionDataController
import com.instabug.library.sessionreplay.monitoring.SessionDataControllerHost
import com.instabug.library.sessionreplay.monitoring.SessionGarbageCollector
import com.instabug.library.sessionreplay.monitoring.SessionMonitor
import com.instabug.library.sessionreplay.monitoring.SessionMonitoringMapper
import com.instabug.library.sessionreplay.monitoring.SessionReplayMonitor
import com.instabug.library.tracking.TrackingManager
import com.instabug.library.tracking.TrackingState
import com.instabug.library.util.ScheduledTaskRunner
import com.instabug.library.util.threading.OrderedExecutorService
import com.instabug.library.util.threading.PoolProvider
import com.instabug.library.visualusersteps.ReproCapturingProxy

/**
 * Simple service locator for session replay related dependencies.
 *
 * Example usage:
 * ```
 * val store = SessionReplayServiceLocator.sessionStore
 * ```
 *
 * Most dependencies are created lazily the first time they are requested and
 * then cached for subsequent accesses.
 */
object SessionReplayServiceLocator {

    /**
     * A getter rather than a cached value, so every read asks CoreServiceLocator again. Components
     * that receive it share one ordered executor for their tasks.
     */
    private val orderedExecutor: OrderedExecutorService
        get() = CoreServiceLocator.orderedExecutor

    /**
     * Kotlin's default lazy is synchronized, so concurrent first reads still yield a single
     * MonitoringDataStore. That one instance is then passed to monitor, replayMonitor,
     * sessionDataHost and the garbage collector.
     */
    val storage: MonitoringStore by lazy {
        MonitoringDataStore(
            orderedExecutor,
            ScheduledTaskRunner(PoolProvider.getInstance().scheduledExecutor),
            createMonitoringPolicy()
        )
    }
    /**
     * The same SessionMonitor instance is handed to both captureController and sessionStorage, so
     * both report into one monitor backed by storage.
     */
    val monitor: ReplayStatusMonitor by lazy { SessionMonitor(storage) }

    @JvmStatic
    val replayMonitor: ReplayMonitor by lazy {
        // Built inside the lazy block, so only one collector exists, and it works on the same
        // storage the monitor writes to.
        val garbageCollector = SessionGarbageCollector(SessionV3Dependencies.getManager(), storage)
        // createMonitoringPolicy is called again here, so this monitor gets its own
        // MonitoringDirectoryProvider instance, separate from the one given to storage.
        SessionReplayMonitor(
            CoreServiceLocator.orderedExecutor,
            monitor,
            storage,
            createMonitoringPolicy(),
            configurations,
            garbageCollector
        )
    }

    /**
     * logsCollector and trackingManager both return trackingState, so one TrackingState object
     * serves both interfaces and its state is shared between them.
     */
    @JvmStatic
    val logsCollector: LogsCollector get() = trackingState
    private val trackingState: TrackingState by lazy { TrackingState() }
    /**
     * Exposes the same lazily built configurations instance under the ConfigurationsProvider type
     * rather than creating a second one.
     */
    @JvmStatic
    val configurationsProvider: ConfigurationsProvider get() = configurations
    val networkManager: INetworkManager by lazy { NetworkManager() }

    /**
     * Reading this also forces storage if it has not been built yet; the mapper is created fresh
     * inside the block.
     */
    val sessionDataHost: FeatureSessionDataControllerHost by lazy {
        SessionDataControllerHost(SessionDataController(storage, SessionMonitoringMapper()))
    }

    /**
     * createDependencies runs only inside this lazy block, so one SessionReplayDependencies is
     * built, and its eager fields resolve their locator properties at that moment.
     */
    @JvmStatic
    val sessionStore: SessionReplayStore by lazy { SessionReplayStore(createDependencies()) }

    /**
     * Function references are passed instead of values, so the application context and internal
     * directory are looked up when the file manager calls them, not when it is constructed.
     */
    val fileManager: SessionReplayFileManager by lazy {
        SessionReplayFileManager(
            CoreServiceLocator.orderedExecutor,
            Instabug::getApplicationContext,
            DiskUtils::getInstabugInternalDirectory
        )
    }

    /**
     * Shares fileManager, persistence and monitor with sessionStorage, so captured frames and the
     * coordinator work on the same files and status.
     */
    val captureController: SessionReplayCaptureController by lazy {
        SessionReplayCaptureController(
            CoreServiceLocator.orderedExecutor,
            fileManager,
            persistence,
            monitor
        )
    }

    @JvmStatic
    val sessionStorage: SessionReplayStorage by lazy {
        // Receives the same captureController instance. Its BitmapPool is created once with the
        // coordinator, and the BitmapConverter reads the shared configurations.
        SessionReplayCoordinator(
            captureController,
            BitmapPool(),
            fileManager,
            BitmapConverter(configurations),
            CoreServiceLocator.orderedExecutor,
            persistence,
            monitor
        )
    }

    val configurations: SessionReplayConfigurations by lazy { SessionReplayConfigurations.create() }

    val persistence: SessionReplayPersistence by lazy { SessionReplayMediaWriter(configurations) }

    /**
     * The single database-backed repository; dataHandler, networkJob and repository in
     * SessionReplayDependencies all receive this one instance.
     */
    val worker: SessionReplayRepository by lazy { SessionReplayDbStore(IBGDbManager.getInstance()) }

    /**
     * The same SessionReplayDefaultConfig instance is later exposed as the store's eventHandler.
     */
    val recorder: SessionReplayRecorder by lazy { SessionReplayDefaultConfig() }

    @JvmStatic
    val trackingManager: TrackingManager get() = trackingState

    // Factory methods
    private fun createMonitoringPolicy() =
        MonitoringDirectory.MonitoringDirectoryProvider(
            Instabug::getApplicationContext,
            AttachmentManager::getAttachmentInternalDirectory
        )

    /**
     * Each call creates a new instance; only sessionStore's lazy block calls it, so in practice
     * one exists.
     */
    private fun createDependencies() = SessionReplayDependencies()

    /**
     * Dependencies handed to [SessionReplayStore].
     */
    class SessionReplayDependencies : SessionReplayProvider {
        // Fields initialize in declaration order when the object is constructed, so this line is
        // what first forces configurations and worker if nothing has read them yet.
        override val dataHandler: DefaultSessionReplayDataHandler = DefaultSessionReplayDataHandler(
            SessionReplayServiceLocator.configurations,
            SessionReplayServiceLocator.worker
        )
        override val fileOperation: SessionReplayFileOperation = SessionReplayFileOperation()
        // The uploader shares networkManager, worker, fileManager and configurations with the rest
        // of the graph, so uploads see the same records and files that capture produced.
        override val networkJob: SessionReplayUploader = SessionReplayUploader(
            SessionReplayServiceLocator.networkManager,
            SessionReplayServiceLocator.worker,
            SessionReplayServiceLocator.fileManager,
            SessionReplayServiceLocator.configurations
        )
        override val fileManager: SessionReplayFileManager = SessionReplayServiceLocator.fileManager
        override val persistence: SessionReplayPersistence = SessionReplayServiceLocator.persistence
        override val executor: OrderedExecutorService = CoreServiceLocator.orderedExecutor
        override val repository: SessionReplayRepository = SessionReplayServiceLocator.worker
        override val configurations: SessionReplayConfigurations = SessionReplayServiceLocator.configurations
        override val eventHandler: SessionReplayEventHandler = SessionReplayServiceLocator.recorder

        // A getter, so each read goes back to CoreServiceLocator instead of holding the proxy
        // captured at construction.
        override val reproProxy: ReproCapturingProxy
            get() = CoreServiceLocator.reproCompositeProxy

        // Kept as a getter so that building these dependencies does not build the replay monitor;
        // it is created on first read of this property.
        override val monitor: ReplayMonitor
            get() = SessionReplayServiceLocator.replayMonitor
    }
}
