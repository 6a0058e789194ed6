/*
 * Immutable value that names one option of a poll within a channel given by type and URL.
 */
package com.sendbird.android.params

import com.sendbird.android.channel.ChannelType

internal data class PollOptionRetrievalParams(
    val pollId: Long,
    val pollOptionId: Long,
    val channelType: ChannelType,
    val channelUrl: String
)
