/*
 * Acts as a process-wide locator for the crash module. Handlers, preference configurations,
 * feature configurations and flags are lazy singletons, so every caller shares one instance.
 * Preference delegates are wired back here: createPreferencesProperty builds a
 * SharedPreferencesProperty, whose getPref calls getPreferences, which resolves the crash
 * preferences file. Registry, repro provider and screenshot directory lookups forward to
 * CommonsLocator.
 */
package com.instabug.crash.di

import android.content.Context
import android.content.SharedPreferences
import com.instabug.commons.DetectorsListenersRegistry
import com.instabug.commons.ModuleLifecycle
import com.instabug.commons.configurations.CommonsConfigurations
import com.instabug.commons.di.CommonsLocator
import com.instabug.commons.diagnostics.DiagnosticsHandler
import com.instabug.crash.CrashHandlerModule
import com.instabug.crash.configurations.CrashCacheConfigurations
import com.instabug.crash.configurations.CrashConfiguration
import com.instabug.crash.configurations.CrashConfigurations
import com.instabug.crash.configurations.CrashFeatureConfigurations
import com.instabug.crash.configurations.CrashFeatureFlags
import com.instabug.crash.configurations.CrashPreferencesConfigurations
import com.instabug.early_crash.EarlyCrashHandler
import com.instabug.fatalhangs.FatalHangsHandler
import com.instabug.library.Instabug
import com.instabug.library.SpansCacheDirectory
import com.instabug.library.internal.servicelocator.CoreServiceLocator
import com.instabug.library.internal.sharedpreferences.PreferencesProperty
import com.instabug.library.visualusersteps.ReproConfigurationsProvider
import com.instabug.terminations.TerminationsHandler

internal object CrashServiceLocator {

    /**
     * Built once on first access; every getCrashHandlers call returns these same instances in this
     * order.
     */
    private val handlersFactory by lazy {
        listOf(
            CrashHandlerModule(),
            EarlyCrashHandler(),
            com.instabug.anr.AnrManager(),
            FatalHangsHandler(),
            TerminationsHandler(),
            com.instabug.bganr.BackgroundAnrPlugin(),
            DiagnosticsHandler()
        )
    }

    /**
     * One shared instance, so the in-memory enable flag set anywhere is seen by all callers.
     */
    private val crashConfigurationsFactory by lazy { CrashPreferencesConfigurations() }

    private val cacheConfigurationsFactory by lazy { CrashFeatureConfigurations() }

    private val featureFlagsFactory by lazy { CrashFeatureFlags() }

    /**
     * Unlike the other getters, this returns a new instance on every call.
     */
    @JvmStatic
    fun createConfigurations(): CommonsConfigurations = CrashConfigurations()

    /**
     * The pair's first value is the preference key and the second is its default.
     */
    fun <T> createPreferencesProperty(keyValue: Pair<String, T>): PreferencesProperty<T> =
        SharedPreferencesProperty(keyValue.first, keyValue.second)

    /**
     * Gives SharedPreferencesProperty a way to read the private crashPreferences getter.
     */
    fun getPreferences(serviceLocator: CrashServiceLocator): SharedPreferences? {
        return serviceLocator.crashPreferences
    }

    @JvmStatic
    fun getCrashConfigurations(): CrashConfiguration = crashConfigurationsFactory

    @JvmStatic
    fun getDetectorsRegistry(): DetectorsListenersRegistry {
        return CommonsLocator.getDetectorsListenersRegistry()
    }

    // Null while the SDK has no application context yet.
    private val crashPreferences: SharedPreferences?
        get() {
            // Recomputed on each access, so it starts returning the preferences once an
            // application context exists.
            val application = Instabug.getApplicationContext() ?: return null
            return CoreServiceLocator.getInstabugSharedPreferences(
                application,
                "instabug_crash"
            )
        }

    @JvmStatic
    fun getCacheConfigurations(): CrashCacheConfigurations = cacheConfigurationsFactory

    fun getFeatureFlags(): CrashFeatureFlags = featureFlagsFactory

    @JvmStatic
    fun getCrashHandlers(): List<ModuleLifecycle> {
        return handlersFactory
    }

    @JvmStatic
    fun getReproConfigurationsProvider(): ReproConfigurationsProvider {
        return CommonsLocator.getConfigurationsProvider()
    }

    @JvmStatic
    fun getReproScreenshotsCacheDir(): SpansCacheDirectory {
        return CommonsLocator.getReproScreenshotsCacheDir()
    }
}
