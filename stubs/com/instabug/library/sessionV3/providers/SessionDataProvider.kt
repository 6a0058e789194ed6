// Stand-in for Instabug's v3 SessionDataProvider (SDK code, not served): whether a v3 session runs.
package com.instabug.library.sessionV3.providers

interface SessionDataProvider {
    fun hasActiveSession(): Boolean
}
