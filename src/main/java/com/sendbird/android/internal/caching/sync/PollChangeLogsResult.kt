/*
 * Builds a poll change-log result from a JSON response: updated polls, deleted poll ids, the token
 * for the next request and a has-more flag. It also derives the newest update timestamp among the
 * updated polls.
 */
package com.sendbird.android.internal.caching.sync

import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.utils.getAsJsonObjectList
import com.sendbird.android.internal.utils.getAsLongList
import com.sendbird.android.internal.utils.getBooleanOrThrow
import com.sendbird.android.internal.utils.getStringOrThrow
import com.sendbird.android.poll.Poll
import com.google.gson.JsonObject

internal class PollChangeLogsResult(
    val updatedPolls: List<Poll>,
    val deletedPollIds: List<Long>,
    val token: String,
    val hasMore: Boolean
) {
    /**
     * Absent "updated" or "deleted" keys fall back to empty lists, while "next" and "has_more"
     * have no default.
     */
    constructor(context: SendbirdContext, response: JsonObject) : this(
        updatedPolls = response.getAsJsonObjectList("updated", emptyList()).map {
            Poll.newInstance(context, it)
        },
        deletedPollIds = response.getAsLongList("deleted", emptyList()),
        token = response.getStringOrThrow("next"),
        hasMore = response.getBooleanOrThrow("has_more"),
    )

    /**
     * This is 0 when no polls were updated; for example, updatedAt values of 5 and 9 give 9.
     */
    val latestUpdatedTs: Long = updatedPolls.maxOfOrNull { it.updatedAt } ?: 0L

    override fun toString(): String {
        return "PollChangeLogsResult{" +
            "updatedPolls=" + updatedPolls +
            ", deletedPollIds=" + deletedPollIds +
            ", token='" + token + '\'' +
            ", hasMore=" + hasMore +
            ", latestUpdatedTs=" + latestUpdatedTs +
            '}'
    }
}
