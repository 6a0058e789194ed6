// Stand-in for the chat SDK's public API (not served); only what the app and the in-tree SDK parts use.
package com.sendbird.android.poll

/** A vote cast on a poll: the poll, the message holding it and the new count of each option. */
class PollVoteEvent(val pollId: Long, val messageId: Long, val updatedVoteCounts: Map<Long, Int>, val ts: Long)
