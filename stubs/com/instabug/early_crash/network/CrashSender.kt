// Stand-in for Instabug's internal CrashSender (SDK code, not served): written from the callers in this repo.
package com.instabug.early_crash.network

/**
 * Sends the cached crashes when invoked.
 */
internal interface CrashSender : () -> Unit
