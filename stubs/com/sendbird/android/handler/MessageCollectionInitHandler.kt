// Stand-in for the chat SDK's public API (not served); only what the app and the in-tree SDK parts use.
package com.sendbird.android.handler

import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.message.BaseMessage

interface MessageCollectionInitHandler {
    fun onCacheResult(messages: List<BaseMessage>?, e: SendbirdException?)
    fun onApiResult(messages: List<BaseMessage>?, e: SendbirdException?)
}
