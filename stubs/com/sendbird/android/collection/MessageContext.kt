// Stand-in for the chat SDK's public API (not served); only what the app and the in-tree SDK parts use.
package com.sendbird.android.collection

import com.sendbird.android.message.SendingStatus

/** Why a collection reports a message change, and the messages' sending status. */
class MessageContext(collectionEventSource: CollectionEventSource, val messagesSendingStatus: SendingStatus) :
    BaseMessageContext(collectionEventSource, null) {
    override fun toString(): String = "MessageContext($collectionEventSource, $messagesSendingStatus)"
}
