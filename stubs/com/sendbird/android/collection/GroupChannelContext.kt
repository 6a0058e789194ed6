// Stand-in for the chat SDK's public API (not served); only what the app and the in-tree SDK parts use.
package com.sendbird.android.collection

/** Why a collection reports a channel change. */
class GroupChannelContext @JvmOverloads constructor(
    collectionEventSource: CollectionEventSource,
    eventDetail: EventDetail = EventDetail.None,
) : BaseChannelContext(collectionEventSource, eventDetail, null) {
    override fun toString(): String = "GroupChannelContext($collectionEventSource)"
}
