/*
 * Gathers the dependencies of background ANR handling in one object, most of them forwarded on
 * each call from the ANR, crash, commons and core locators. The cache directory, configurations
 * handler and detector are built once through lazy properties. Because the handler is built around
 * the detector, the first getConfigurations call also creates the detector. The migrator is built
 * anew on each call from the crashes cache directory, a fresh commons component's exit info
 * extractor, the repro screenshots directory and the shared detector.
 */
package com.instabug.bganr

import android.content.Context
import com.instabug.anr.configuration.AnrConfiguration
import com.instabug.anr.di.AnrLocator
import com.instabug.anr.network.AnrNetworkJob
import com.instabug.commons.CommonsComponent
import com.instabug.commons.DefaultCommonsComponent
import com.instabug.commons.caching.FileCacheDirectory
import com.instabug.commons.caching.SessionCacheDirectory
import com.instabug.commons.configurations.ConfigurationsHandler
import com.instabug.commons.di.CommonsLocator
import com.instabug.commons.session.SessionLinker
import com.instabug.commons.snapshot.CaptorsRegistry
import com.instabug.crash.configurations.CrashConfiguration
import com.instabug.crash.di.CrashLocator
import com.instabug.library.Instabug
import com.instabug.library.InstabugNetworkJob
import com.instabug.library.WatchableSpansCacheDirectory
import com.instabug.library.internal.servicelocator.CoreServiceLocator
import com.instabug.library.logscollection.DataWatcher

internal object AnrServiceLocator {

    fun getAnrConfiguration(): AnrConfiguration = AnrLocator.getAnrConfigurationProvider()

    fun getContext(): Context? = Instabug.getApplicationContext()

    fun getCacheDirectory(): FileCacheDirectory = cacheDirectoryLazy

    private val cacheDirectoryLazy: FileCacheDirectory by lazy { BgAnrDirectory(getCrashesCacheDirectory()) }

    fun getCaptorsRegistry(): CaptorsRegistry = CommonsLocator.getCaptorsRegistry()

    fun getConfigurations(): ConfigurationsHandler = configurationsLazy

    /**
     * Uses getDetector, so the handler and all getDetector callers share one AnrEnablementChecker.
     */
    private val configurationsLazy: ConfigurationsHandler by lazy { BgAnrConfigurationHandler(getDetector()) }

    fun getDetector(): BgAnrSettings = detectorLazy

    private val detectorLazy: BgAnrSettings by lazy { AnrEnablementChecker(getCrashesConfiguration(), getAnrConfiguration()) }

    fun getCrashesConfiguration(): CrashConfiguration = CrashLocator.getCrashConfigurationProvider()

    fun getCrashesCacheDirectory(): SessionCacheDirectory = CommonsLocator.getCrashesCacheDir()

    /**
     * Returns a new DefaultCommonsComponent each time; nothing here caches it.
     */
    fun createCommonsComponent(): CommonsComponent = DefaultCommonsComponent()

    fun getHubDataWatcher(): DataWatcher = CoreServiceLocator.getHubDataWatcher()

    fun getReproScreenshotsDirectory(): WatchableSpansCacheDirectory = CoreServiceLocator.getReproScreenshotsCacheDir()

    fun getSessionLinker(): SessionLinker = CommonsLocator.getSessionLinker()

    fun getNetworkJob(): InstabugNetworkJob = AnrNetworkJob.getInstance()

    /**
     * Only the detector passed in is shared; every call, including each read of migrator, builds a
     * new BackgroundAnrMigrator and a new commons component.
     */
    fun createAnrComponent(): BgAnrMigratorFactory = BackgroundAnrMigrator(
        crashesCacheDir = getCrashesCacheDirectory(),
        exitInfoExtractor = createCommonsComponent().exitInfoExtractor,
        reproScreenshotsDir = getReproScreenshotsDirectory(),
        configurationsProvider = getDetector(),
    )

    // The names BackgroundAnrPlugin and its tasks use for the members above.
    val configurationProvider: AnrConfiguration get() = getAnrConfiguration()
    val appContext: Context? get() = getContext()
    /**
     * Without the JvmName, this getter would compile to getCacheDirectory() and clash on the JVM
     * with the function of that name; captorsRegistry below has the same clash.
     */
    @get:JvmName("cacheDirectoryAlias") val cacheDirectory: FileCacheDirectory get() = getCacheDirectory()
    @get:JvmName("captorsRegistryAlias") val captorsRegistry: CaptorsRegistry get() = getCaptorsRegistry()
    val configurationHandler: ConfigurationsHandler get() = getConfigurations()
    val migrator: BgAnrMigratorFactory get() = createAnrComponent()
    /**
     * Reads CommonsLocator directly, the same source that getCrashesCacheDirectory uses.
     */
    val sessionsCacheDirectory get() = CommonsLocator.getCrashesCacheDir()
    val screenshotsCacheDirectory get() = getReproScreenshotsDirectory()
    val attachmentsCacheDirectory get() = CommonsLocator.getAttachmentsCacheDir()
    val sessionIncidentCachingHandler: SessionLinker get() = getSessionLinker()
    val anrDetector get() = AnrLocator.anrDetector
}
