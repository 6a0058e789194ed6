/*
 * Holds the one change-log option for feed channels and can build it from a FeedChannelListQuery,
 * carrying over that query's includeEmpty.
 */
package com.sendbird.android.params

import com.sendbird.android.channel.query.FeedChannelListQuery

internal data class FeedChannelChangeLogsParams(
    var includeEmpty: Boolean = true
) {

    fun clone(): FeedChannelChangeLogsParams = copy()

    companion object {
        @JvmStatic
        fun from(query: FeedChannelListQuery): FeedChannelChangeLogsParams {
            return FeedChannelChangeLogsParams(
                includeEmpty = query.includeEmpty
            )
        }
    }
}
