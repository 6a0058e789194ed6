@file:JvmName("MessageListParamsUtils")
package com.sendbird.android.params

import com.sendbird.android.message.BaseMessage

/**
 * Counts [messages] as a page size check does: messages created exactly at the base [ts] are left
 * out when the params are inclusive, since they repeat the anchor rather than add a page entry.
 */
internal fun MessageListParams.countExceptSameTsMessages(messages: List<BaseMessage>, ts: Long): Int =
    if (isInclusive) messages.count { it.createdAt != ts } else messages.size
