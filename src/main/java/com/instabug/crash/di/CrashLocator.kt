/*
 * Builds one crash configuration lazily on first request and hands that same instance to every
 * caller. Availability is read from and written to the CrashReporting feature state. The non-fatal
 * and metadata-callback flags persist in the core preferences. An in-memory switch starts on at
 * each process start and is not stored.
 */
package com.instabug.crash.di

import com.instabug.crash.configurations.CrashConfiguration
import com.instabug.crash.CrashReporting
import com.instabug.library.Feature
import com.instabug.library.internal.servicelocator.CoreServiceLocator

/** The crash configuration the ANR modules read. */
internal object CrashLocator {
    private val configuration: CrashConfiguration by lazy { CoreCrashConfiguration() }

    fun getCrashConfigurationProvider(): CrashConfiguration = configuration

    /**
     * Crash reporting's availability is the crash feature's state; the other switches are stored in the
     * SDK's core preferences.
     */
    private class CoreCrashConfiguration : CrashConfiguration {
        private var enabledInMemory = true
        private var nonFatalAvailable: Boolean by CoreServiceLocator.corePref("crash_non_fatal_availability" to true)
        private var metaDataCallbackEnabled: Boolean by CoreServiceLocator.corePref("crash_metadata_callback_enabled" to false)

        override fun isCrashReportingAvailable(): Boolean = CrashReporting.isEnabled()

        /**
         * Both conditions must hold. For example, if the feature is available but
         * setEnabledInMemory(false) was called, this is false until the switch is set back or the
         * process restarts.
         */
        override fun isCrashReportingEnabled(): Boolean = enabledInMemory && isCrashReportingAvailable()

        /**
         * Non-fatals also need crash reporting to be enabled, so turning crashes off hides them
         * even when their own stored flag is true.
         */
        override fun isNonFatalReportingEnabled(): Boolean = nonFatalAvailable && isCrashReportingEnabled()

        override fun setNonFatalReportingAvailable(value: Boolean) {
            nonFatalAvailable = value
        }

        override fun setCrashReportingAvailable(value: Boolean) {
            CrashReporting.setState(if (value) Feature.State.ENABLED else Feature.State.DISABLED)
        }

        override fun isCrashMetaDataCallbackEnabled(): Boolean = metaDataCallbackEnabled

        override fun setCrashMetaDataCallbackEnabled(value: Boolean) {
            metaDataCallbackEnabled = value
        }

        override fun setEnabledInMemory(value: Boolean) {
            enabledInMemory = value
        }
    }
}
