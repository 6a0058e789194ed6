package com.instabug.library.util.extenstions

import com.instabug.library.util.InstabugSDKLogger

/** Logs [message] at debug level under [tag]. */
fun log(message: String, tag: String) {
    InstabugSDKLogger.d(tag, message)
}

/** The message as it is written to the SDK log: trimmed, on one line. */
fun formatMessage(message: String): String = message.trim().replace('\n', ' ')
