/*
 * Holds the crash module's on/off switches. Three of them are backed by preference delegates and
 * survive restarts, and one in-memory flag lasts only for the process. The enabled checks combine
 * them in layers: crash reporting needs both the in-memory flag and the stored availability, and
 * non-fatal reporting additionally needs its own stored availability. Setters write through the
 * delegates.
 */
package com.instabug.crash.configurations

import com.instabug.crash.CrashKeys
import com.instabug.crash.di.CrashServiceLocator

internal class CrashPreferencesConfigurations : CrashConfiguration {

    /**
     * Not persisted: each new instance starts at true, whatever was set before.
     */
    private var enabledInMemory = true

    private val crashReportingProperty = CrashServiceLocator.createPreferencesProperty(
        CrashKeys.crashReportingPair()
    )

    private val metaDataCallbackProperty = CrashServiceLocator.createPreferencesProperty(
        CrashKeys.metaDataCallbackPair()
    )

    private val nonFatalProperty = CrashServiceLocator.createPreferencesProperty(
        CrashKeys.nonFatalPair()
    )

    /**
     * Delegated to the properties above, so reads and writes go through their getValue and
     * setValue rather than a backing field.
     */
    private var storedCrashReportingAvailable: Boolean by crashReportingProperty
    private var storedCrashMetaDataCallbackEnabled: Boolean by metaDataCallbackProperty
    private var storedNonFatalReportingAvailable: Boolean by nonFatalProperty

    override fun isCrashReportingAvailable() = storedCrashReportingAvailable

    fun isNonFatalReportingAvailable() = storedNonFatalReportingAvailable

    fun isEnabledInMemory() = enabledInMemory

    /**
     * `and` evaluates both sides, so every call reads both stored values; example: non-fatal
     * available true with crash available false gives false.
     */
    override fun isNonFatalReportingEnabled() =
        isNonFatalReportingAvailable() and isCrashReportingEnabled()

    override fun isCrashReportingEnabled() =
        isEnabledInMemory() and isCrashReportingAvailable()

    override fun setNonFatalReportingAvailable(value: Boolean) {
        storedNonFatalReportingAvailable = value
    }

    override fun setCrashReportingAvailable(value: Boolean) {
        storedCrashReportingAvailable = value
    }

    override fun isCrashMetaDataCallbackEnabled() = storedCrashMetaDataCallbackEnabled

    override fun setCrashMetaDataCallbackEnabled(value: Boolean) {
        storedCrashMetaDataCallbackEnabled = value
    }

    override fun setEnabledInMemory(value: Boolean) {
        enabledInMemory = value
    }
}
