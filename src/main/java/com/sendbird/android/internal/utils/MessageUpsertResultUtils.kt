@file:JvmName("MessageUpsertResultUtils")
package com.sendbird.android.internal.utils

import com.sendbird.android.internal.caching.MessageUpsertResult
import com.sendbird.android.message.BaseMessage

/** The messages an upsert turned from pending or failed into sent. */
@JvmName("filterMapToSentMessagesOf")
fun List<MessageUpsertResult>.filterMapToSentMessages(): List<BaseMessage> =
    filter {
        it.type == MessageUpsertResult.UpsertType.PENDING_TO_SUCCEEDED ||
            it.type == MessageUpsertResult.UpsertType.FAILED_TO_SUCCEEDED
    }.map { it.upsertedMessage }

fun filterMapToSentMessages(results: List<MessageUpsertResult>): List<BaseMessage> = results.filterMapToSentMessages()
