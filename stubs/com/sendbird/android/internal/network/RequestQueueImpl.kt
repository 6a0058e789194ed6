// Stand-in for the chat SDK's request queue implementation (SDK core not in the tree): the stand-in
// queue bound to its context; the router and session are not used by the in-memory service.
package com.sendbird.android.internal.network

import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.main.SessionInterface
import com.sendbird.android.internal.network.client.CommandRouter

@Suppress("UNUSED_PARAMETER")
class RequestQueueImpl(context: SendbirdContext, commandRouter: CommandRouter, sessionInterface: SessionInterface) : RequestQueue() {
    init {
        this.context = context
    }
}
