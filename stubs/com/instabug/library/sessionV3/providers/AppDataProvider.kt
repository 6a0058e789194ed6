// Stand-in for Instabug's v3 AppDataProvider (SDK code, not served): whether the app data sent with a
// session has been collected.
package com.instabug.library.sessionV3.providers

interface AppDataProvider {
    fun isAppDataReady(): Boolean
}
