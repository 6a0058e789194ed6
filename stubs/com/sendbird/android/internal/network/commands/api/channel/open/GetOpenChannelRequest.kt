// Stand-in for the chat SDK's GetOpenChannelRequest (not in the tree): GET of one open channel.
package com.sendbird.android.internal.network.commands.api.channel.open

import com.sendbird.android.internal.network.commands.GetRequest
import com.sendbird.android.internal.utils.urlEncodeUtf8

class GetOpenChannelRequest(val channelUrl: String, val isInternal: Boolean) : GetRequest {
    override val url: String = (if (isInternal) "/v3/sdk/" else "/v3/") + "open_channels/" + channelUrl.urlEncodeUtf8()

    override val logEnabled: Boolean get() = !isInternal
}
