// Stand-in for the chat SDK's public RemoveFailedMessagesHandler (not served): the result of removing
// failed messages from a collection: their request ids, or the error.
package com.sendbird.android.handler

import com.sendbird.android.exception.SendbirdException

fun interface RemoveFailedMessagesHandler {
    fun onResult(requestIds: List<String>?, e: SendbirdException?)
}
