// Stand-in for Instabug's session replay SessionLog (SDK code, not served): one replay log entry;
// logType is "IBG_LOG", "NETWORK_LOG", "SCREENSHOT" or "USER_STEP".
package com.instabug.library.sessionreplay.model

open class SessionLog(
    val logType: String,
    val timestamp: Long = System.currentTimeMillis(),
)
