// Stand-in for the chat SDK's public API (not served); only what the app and the in-tree SDK parts use.
package com.sendbird.android.params

import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.handler.MessageCollectionHandler

/** A message collection over one channel starting at a timestamp. */
class MessageCollectionCreateParams @JvmOverloads constructor(
    val channel: GroupChannel,
    val messageListParams: MessageListParams = MessageListParams(),
) {
    var startingPoint: Long = Long.MAX_VALUE
    var messageCollectionHandler: MessageCollectionHandler? = null
}
