// Stand-in for Instabug's APM InterceptorsServiceLocator (SDK code, not served): the network-capture
// shared pieces: the lock, the app's URL sanitizer (none until set) and the thread captured logs are
// handed over on.
package com.instabug.apm.di

import com.instabug.apm.model.APMNetworkLog
import com.instabug.apm.sanitization.Sanitizer
import com.instabug.library.util.threading.PoolProvider

object InterceptorsServiceLocator {
    @JvmStatic
    val apmServiceLocatorLock = Any()

    /** The sanitizer applied to each captured log before it is kept; null keeps logs as captured. */
    @Volatile
    @JvmStatic
    var okHttpSanitizer: Sanitizer<APMNetworkLog>? = null

    @JvmStatic
    fun postNetworkLoggingTask(task: Runnable) {
        PoolProvider.postOrderedIOTask("apm-network-logging", task)
    }
}
