package com.sendbird.android.internal.caching.sync

import com.sendbird.android.channel.GroupChannel

/** @suppress */
internal data class ChannelSyncResult(
    val list: List<GroupChannel>,
    val token: String,
    val hasNext: Boolean
)
