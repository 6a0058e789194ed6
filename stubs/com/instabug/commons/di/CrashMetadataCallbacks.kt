// Stand-in for Instabug's internal CrashMetadataCallbacks (SDK code, not served): written from the callers in this repo.
package com.instabug.commons.di

import com.instabug.crash.OnCrashSentCallback

/**
 * The app's crash-sent callback, if it set one; null means nobody is told.
 */
@Volatile
var userCrashMetadataCallback: OnCrashSentCallback? = null

/** Hands each sent crash's metadata to the app's callback, when there is one. */
val crashMetadataCallback: OnCrashSentCallback = OnCrashSentCallback { metadata ->
    userCrashMetadataCallback?.onCrashSent(metadata)
}
