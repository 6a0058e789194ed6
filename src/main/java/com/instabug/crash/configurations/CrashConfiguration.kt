package com.instabug.crash.configurations

/** The crash-reporting switches the crash modules read and the settings handlers write. */
interface CrashConfiguration {
    /** Crash reporting is available to the app's account (stored from the features response). */
    fun isCrashReportingAvailable(): Boolean

    /** Crash reporting is on: available and not turned off for this process. */
    fun isCrashReportingEnabled(): Boolean

    fun isNonFatalReportingEnabled(): Boolean

    fun setNonFatalReportingAvailable(value: Boolean)

    fun setCrashReportingAvailable(value: Boolean)

    fun isCrashMetaDataCallbackEnabled(): Boolean

    fun setCrashMetaDataCallbackEnabled(value: Boolean)

    /** Turns crash reporting on or off for this process only. */
    fun setEnabledInMemory(value: Boolean)

    /** Same as [isCrashReportingEnabled], as the ANR modules read it. */
    val isCrashesEnabled: Boolean
        get() = isCrashReportingEnabled()
}
