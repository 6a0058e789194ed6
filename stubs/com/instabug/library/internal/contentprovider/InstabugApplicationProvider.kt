// Stand-in for Instabug's internal InstabugApplicationProvider (SDK code, not served): written from the callers in this repo.
package com.instabug.library.internal.contentprovider

import android.app.Application

/**
 * Holds the host application for SDK parts that start before the SDK is built.
 */
object InstabugApplicationProvider {
    @Volatile
    var application: Application? = null
        private set

    @JvmStatic
    fun init(application: Application) {
        this.application = application
    }
}
