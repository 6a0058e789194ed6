// Stand-in for Instabug's internal EarlyCrashConfigs (SDK code, not served): written from the callers in this repo.
package com.instabug.early_crash.configurations

/**
 * The early-crash switches: the stored early-capture flag plus crash reporting's state.
 */
internal interface EarlyCrashConfigs : ConfigProvider {
    fun isCrashReportingEnabled(): Boolean

    /** The early-capture flag as read once in this process, before any new features response. */
    fun isEnabledInMemory(): Boolean
}
