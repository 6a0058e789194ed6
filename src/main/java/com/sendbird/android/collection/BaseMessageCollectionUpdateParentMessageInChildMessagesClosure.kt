/*
 * Predicate that matches a message whose parent message id equals the captured parent message's
 * id, picking out its child messages.
 */
package com.sendbird.android.collection

import com.sendbird.android.message.BaseMessage

internal class BaseMessageCollectionUpdateParentMessageInChildMessagesClosure(private val parentMessage: BaseMessage) :
    (BaseMessage) -> Boolean {
    override fun invoke(message: BaseMessage): Boolean {
        return message.parentMessageId == parentMessage.messageId
    }
}
