/*
 * Finds every cached early crash, uploads each one and reports the result. It lazily builds and
 * shares the early-crash disk cache, the settings and the config parser that wraps them, and
 * assembles the crash senders on top of that cache. The three lazy holders are module-wide state:
 * `init` replaces all of them when a different `Application` arrives, so later reads build fresh
 * instances. Each sender gets the current cache, a newly built network uploader and an executor
 * from `PoolProvider`.
 */
package com.instabug.early_crash.di

import android.app.Application
import android.content.Context
import com.instabug.commons.configurations.ConfigurationsHandler
import com.instabug.commons.di.crashMetadataCallback
import com.instabug.crash.settings.CrashSettings
import com.instabug.early_crash.caching.CacheDirectory
import com.instabug.early_crash.caching.CrashCache
import com.instabug.early_crash.caching.CrashDiskCache
import com.instabug.early_crash.configurations.EarlyCrashConfigParser
import com.instabug.early_crash.configurations.EarlyCrashConfigs
import com.instabug.early_crash.configurations.EarlyCrashPrefs
import com.instabug.early_crash.configurations.EarlyCrashSettings
import com.instabug.early_crash.model.CrashMetadataMapper
import com.instabug.early_crash.model.EarlyCrashMetadataMapper
import com.instabug.early_crash.network.CachedCrashUploader
import com.instabug.early_crash.network.CrashSender
import com.instabug.early_crash.network.CrashUploader
import com.instabug.early_crash.network.NetworkCrashUploader
import com.instabug.early_crash.network.SettingsFactory
import com.instabug.early_crash.network.SyncSender
import com.instabug.library.Instabug
import com.instabug.library.internal.contentprovider.InstabugApplicationProvider
import com.instabug.library.internal.storage.AttachmentManager
import com.instabug.library.networkv2.NetworkManager
import com.instabug.library.settings.SettingsManager
import com.instabug.library.util.threading.PoolProvider
import java.util.concurrent.ExecutorService

internal object EarlyCrashLocator {

    /**
     * Reads the current holder on every access, so after `init` swaps holders callers see the new
     * cache, built on first use.
     */
    val cacheHandler: CrashCache
        get() = cacheLazy.value

    val configurations: ConfigurationsHandler
        get() = configsLazy.value

    val configs: EarlyCrashConfigs
        get() = configLazy.value

    /**
     * Kept as a `var` so `init` can swap in a new holder. Already-built instances stay with
     * whoever took them.
     */
    private var cacheLazy = cacheOf()

    private fun cacheOf() = lazy {
        // The directory factory gets function references rather than a context or directory value.
        CrashDiskCache(createMapper(), CacheDirectory.DirectoryFactory(Instabug::getApplicationContext, AttachmentManager::getAttachmentInternalDirectory))
    }

    private var configLazy = configOf()

    private fun configOf() = lazy {
        EarlyCrashSettings(EarlyCrashPrefs(Instabug.getApplicationContext()))
    }
    private var configsLazy = configsOf()

    private fun configsOf() = lazy {
        // Reads the `configs` property when first built, so it wraps whichever settings holder is
        // current at that moment.
        EarlyCrashConfigParser(configs)
    }

    /**
     * The last `Application` seen by `init`. It is null until the first call that passes an
     * `Application`.
     */
    private var application: Application? = null

    private fun createMapper() = EarlyCrashMetadataMapper()
    private fun createExecutor(): ExecutorService = PoolProvider.getNetworkingSingleThreadExecutorService("CRASH")

    private fun createSettingsFactory() = SettingsFactory(SettingsManager.getInstance())
    /**
     * Each call makes a new uploader bound to the current cache, a new settings factory and a new
     * `NetworkManager`.
     */
    private fun createUploader(): CrashUploader = NetworkCrashUploader(cacheHandler, createSettingsFactory(), NetworkManager(), CrashSettings.getInstance())

    /**
     * Only an `Application` application context is handled; any other context type is ignored.
     * Repeated calls with the same instance keep the existing cache and settings, because the
     * check is by identity.
     */
    fun init(context: Context) {
        with(context.applicationContext) {
            if (this is Application) {
                InstabugApplicationProvider.init(this)
                // the cache and settings are made afresh for a new application of the process
                if (this !== application) {
                    application = this
                    cacheLazy = cacheOf()
                    configLazy = configOf()
                    configsLazy = configsOf()
                }
            }
        }
    }

    fun createCrashSender(): CrashSender {
        return CachedCrashUploader(
                cacheHandler,
                createUploader(),
                createExecutor(),
                CrashMetadataMapper(),
                crashMetadataCallback
        )
    }

    fun createSyncSender(): CrashSender {
        // Same cache and uploader wiring as the async sender, but passes a 3-second await timeout
        // to `SyncSender`.
        return SyncSender(cacheHandler, createUploader(), createExecutor(), awaitTimeoutSeconds = 3)
    }

}
