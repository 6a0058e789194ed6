// Stand-in for the chat SDK's GetGroupChannelRequest (not in the tree): GET of one group channel with
// its members and read/delivery receipts; written like the feed-channel request beside it in the SDK.
package com.sendbird.android.internal.network.commands.api.channel.group

import com.sendbird.android.internal.network.commands.GetRequest
import com.sendbird.android.internal.network.commands.api.API
import com.sendbird.android.internal.utils.urlEncodeUtf8

class GetGroupChannelRequest(val channelUrl: String, val isInternal: Boolean) : GetRequest {
    override val url: String = String.format(API.GROUPCHANNELS_CHANNELURL.url(isInternal), channelUrl.urlEncodeUtf8())

    override val logEnabled: Boolean get() = !isInternal

    override fun getParams(): Map<String, String> = linkedMapOf(
        "member" to "true", "show_read_receipt" to "true", "show_delivery_receipt" to "true"
    )
}
