// Stand-in for the chat SDK's public API (not served); only what the app and the in-tree SDK parts use.
package com.sendbird.android.handler

import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.message.FileMessage

fun interface FileMessageHandler {
    fun onResult(message: FileMessage?, e: SendbirdException?)
}
