@file:JvmName("BaseMessageCollectionKt")

package com.sendbird.android.collection

import com.sendbird.android.internal.log.Logger
import com.sendbird.android.message.BaseMessage
import common.TsRange

/**
 * Returns false if the list holds fewer than [requestLimit] messages or [endTs] lies within its timestamp range.
 */
internal fun List<BaseMessage>.shouldFillMore(requestLimit: Int = 100, endTs: Long): Boolean {
    Logger.dev("BaseMessageCollection::shouldFillMore(). list size=${this.size}, requestLimit: $requestLimit, endTs=$endTs")

    // A short list means the end was reached, so there is nothing more to fill.
    if (this.size < requestLimit) {
        return false
    }

    val tsRange = this.tsRangeIfSorted()
    val oldest = tsRange.oldestTs
    val latest = tsRange.latestTs

    // For example, with a range of 100..200, endTs 150 gives false and endTs 250 gives true; the
    // bounds are inclusive.
    return !(endTs in oldest..latest)
}

/**
 * This function runs only on a sorted collection. Not guaranteed otherwise
 */
internal fun Collection<BaseMessage>.getOldestTsIfSorted(): Long {
    Logger.dev("getOldestTs(). size: ${this.size}")
    // Long.MAX_VALUE for an empty list keeps any real timestamp older than this sentinel.
    if (this.isEmpty()) return Long.MAX_VALUE

    (this.first() to this.last()).apply {
        Logger.dev("getOldest(). firstMessage: [${this.first.messageId}/${this.first.createdAt}], lastMessage: [${this.second.messageId}/${this.second.createdAt}]")
        // Comparing only both ends handles either sort direction, for example first 500 and last
        // 100 give 100; an unsorted middle is not examined.
        return minOf(this.first.createdAt, this.second.createdAt)
    }
}

/**
 * This function runs only on a sorted collection. Not guaranteed otherwise
 */
internal fun Collection<BaseMessage>.getLatestTsIfSorted(): Long {
    Logger.dev("getLatestTs(). size: ${this.size}")
    // 0 for an empty list, so an empty range of MAX_VALUE..0 contains no endTs.
    if (this.isEmpty()) return 0L

    (this.first() to this.last()).apply {
        Logger.dev("getLatestTs(). firstMessage: [${this.first.messageId}/${this.first.createdAt}], lastMessage: [${this.second.messageId}/${this.second.createdAt}]")
        // Either end may be the newest depending on sort order; for first 500 and last 100 this
        // gives 500.
        return maxOf(this.first.createdAt, this.second.createdAt)
    }
}

/**
 * This function runs only on a sorted collection. Not guaranteed otherwise
 */
private fun Collection<BaseMessage>.tsRangeIfSorted(): TsRange {
    return TsRange(
        oldestTs = getOldestTsIfSorted(),
        latestTs = getLatestTsIfSorted()
    )
}
