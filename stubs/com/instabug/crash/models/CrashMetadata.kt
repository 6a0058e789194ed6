// Stand-in for Instabug's internal CrashMetadata (SDK code, not served): written from the callers in this repo.
package com.instabug.crash.models

/**
 * What the app is told about a crash report once the backend took it.
 */
data class CrashMetadata(
    val occurrenceId: String?,
    val errorType: String?,
    val errorMessage: String?,
    val handled: Boolean
)
