// Stand-in for the chat SDK's public API (not served); only what the app and the in-tree SDK parts use.
package com.sendbird.android.params

import com.sendbird.android.channel.MessageTypeFilter
import com.sendbird.android.params.common.MessagePayloadFilter

/** Paging and filtering of a message load. */
class MessageListParams {
    var previousResultSize: Int = 40
    var nextResultSize: Int = 40
    var isInclusive: Boolean = false
    var isReverse: Boolean = false
    var messageTypeFilter: MessageTypeFilter = MessageTypeFilter.ALL
    var customTypes: List<String>? = null
    var messagePayloadFilter: MessagePayloadFilter = MessagePayloadFilter()
}
