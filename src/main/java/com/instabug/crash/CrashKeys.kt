package com.instabug.crash

/** Keys and defaults of the crash flags kept in the "instabug_crash" preferences. */
internal object CrashKeys {
    fun crashReportingPair(): Pair<String, Boolean> = "crash_reporting_availability" to true

    fun metaDataCallbackPair(): Pair<String, Boolean> = "crash_metadata_callback_enabled" to false

    fun nonFatalPair(): Pair<String, Boolean> = "crash_non_fatal_availability" to true
}
