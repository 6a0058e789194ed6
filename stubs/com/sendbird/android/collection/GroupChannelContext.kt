// Stand-in for the chat SDK's public API (not served); only what the app and the in-tree SDK parts use.
package com.sendbird.android.collection

/** Why a collection reports a channel change. */
class GroupChannelContext(val collectionEventSource: CollectionEventSource) {
    fun isFromEvent(): Boolean = collectionEventSource.isFromEvent()
    override fun toString(): String = "GroupChannelContext($collectionEventSource)"
}
