// Stand-in for Instabug's internal EarlyCrashSettings (SDK code, not served): written from the callers in this repo.
package com.instabug.early_crash.configurations

import com.instabug.crash.CrashReporting

internal class EarlyCrashSettings(private val prefs: EarlyCrashPrefs) : EarlyCrashConfigs {

    private val enabledAtStart: Boolean by lazy { prefs.isEarlyCaptureEnabled() }

    override fun isEarlyCaptureEnabled(): Boolean = prefs.isEarlyCaptureEnabled()

    override fun setEarlyCaptureEnabled(enabled: Boolean) {
        prefs.setEarlyCaptureEnabled(enabled)
    }

    override fun isCrashReportingEnabled(): Boolean = CrashReporting.isEnabled()

    override fun isEnabledInMemory(): Boolean = enabledAtStart
}
