/*
 * Pairs a channel with its count of cached messages; toString prints only the channel URL, not the
 * whole channel.
 */
package com.sendbird.android.caching

import com.sendbird.android.channel.BaseChannel

data class CachedBaseChannelInfo(
    val channel: BaseChannel,
    val cachedMessageCount: Int
) {
    override fun toString(): String {
        return "CachedBaseChannelInfo(channel=" + channel.url + ", cachedMessageCount=" + cachedMessageCount + ")"
    }
}
