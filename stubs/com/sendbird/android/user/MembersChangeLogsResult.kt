// Stand-in for the chat SDK's public API (not served); only what the app and the in-tree SDK parts use.
package com.sendbird.android.user

/** A page of member changes: the changed members, whether more follow, the next token and the poll delay. */
class MembersChangeLogsResult(
    val updatedMembers: List<User>,
    val hasMore: Boolean,
    val token: String,
    val nextRequestMs: Long?,
)
