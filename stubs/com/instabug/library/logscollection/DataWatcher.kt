// Stand-in for Instabug's DataWatcher (SDK code, not served): data that modules watch, cleansed only once
// every watching module consented; only the members this app calls.
package com.instabug.library.logscollection

interface DataWatcher {
    /** Module [watcherId] needs the data kept until it consents. */
    fun addWatcher(watcherId: Int)

    /** Module [watcherId] no longer watches the data. */
    fun removeWatcher(watcherId: Int)

    /** Module [watcherId] is done with the old data: it may be cleansed once no watcher objects. */
    fun consentOnCleansing(watcherId: Int)
}
