package com.sendbird.android.internal.caching

import com.sendbird.android.message.BaseMessage

/** Messages fetched on both sides of a gap check, whether more remain, and what they did to the cache. */
internal data class GapCheckResult(
    val prevMessages: List<BaseMessage>,
    val prevHasMore: Boolean,
    val nextMessages: List<BaseMessage>,
    val nextHasMore: Boolean,
    val upsertResults: List<MessageUpsertResult>,
)
