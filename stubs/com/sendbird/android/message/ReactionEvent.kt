// Stand-in for the chat SDK's public API (not served); only what the app and the in-tree SDK parts use.
package com.sendbird.android.message

/** A reaction added to or removed from a message by one user. */
class ReactionEvent(
    val messageId: Long,
    val key: String,
    val userId: String,
    val operation: ReactionEventAction,
    val updatedAt: Long,
) {
    override fun toString(): String = "ReactionEvent(messageId=$messageId, key='$key', userId='$userId', operation=$operation)"
}
