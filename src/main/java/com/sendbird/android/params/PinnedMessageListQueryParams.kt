package com.sendbird.android.params

import com.sendbird.android.channel.ChannelType
import com.sendbird.android.params.common.MessagePayloadParams

public class PinnedMessageListQueryParams(
    /** The type of the channel in which to retrieve. */
    public var channelType: ChannelType,
    /** The URL of the channel in which to retrieve. */
    public var channelUrl: String
) {
    /** The max number of pinned messages to retrieve. */
    public var limit: Int? = null

    /** The [MessagePayloadParams] object used to format each of the pinned messages. */
    public var messagePayloadParams: MessagePayloadParams? = null

    /** Whether to load poll details in the pinned messages. */
    public var includePollDetails: Boolean? = null

    /**
     * Any argument left out keeps this instance's value.
     */
    public fun copy(
        channelType: ChannelType = this.channelType,
        channelUrl: String = this.channelUrl,
        limit: Int? = this.limit,
        messagePayloadParams: MessagePayloadParams? = this.messagePayloadParams,
        includePollDetails: Boolean? = this.includePollDetails
    ): PinnedMessageListQueryParams {
        // Channel type and URL go through the constructor because they are required; the optional
        // fields stay null unless set.
        return PinnedMessageListQueryParams(channelType, channelUrl).also { params ->
            params.limit = limit
            // Payload params are copied rather than shared, so editing one instance's payload
            // settings does not change the other.
            params.messagePayloadParams = messagePayloadParams?.copy()
            params.includePollDetails = includePollDetails
        }
    }
}
