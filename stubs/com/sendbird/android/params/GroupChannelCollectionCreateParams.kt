// Stand-in for the chat SDK's public API (not served); only what the app and the in-tree SDK parts use.
package com.sendbird.android.params

import com.sendbird.android.channel.query.GroupChannelListQuery
import com.sendbird.android.handler.GroupChannelCollectionHandler

/** A live group channel collection built over a list query. */
class GroupChannelCollectionCreateParams(val query: GroupChannelListQuery) {
    var includeChangesOnInitialLoad: Boolean = false
    var groupChannelCollectionHandler: GroupChannelCollectionHandler? = null
}
