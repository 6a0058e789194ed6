// Stand-in for Instabug's Kotlin log extension (SDK code, not served): a debug line under the tag.
package com.instabug.library.util.extenstions

import com.instabug.library.util.InstabugSDKLogger

fun logDebug(message: String, tag: String = "IBG-Core") {
    InstabugSDKLogger.d(tag, message)
}
