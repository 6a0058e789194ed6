package com.sendbird.android.params

import com.sendbird.android.channel.ChannelType

/**
 * A huge-gap check around a collection's cached messages: the previous side runs from
 * [prevStartTs] (oldest cached) to [prevEndTs] (oldest synced) with [prevCacheCount] cached
 * messages, the next side from [nextStartTs] (latest synced) to [nextEndTs] (latest cached).
 */
internal data class GapCheckParams(
    val channelUrl: String,
    val channelType: ChannelType,
    val prevStartTs: Long,
    val prevEndTs: Long,
    val prevCacheCount: Int,
    val nextStartTs: Long,
    val nextEndTs: Long,
    val nextCacheCount: Int,
)
