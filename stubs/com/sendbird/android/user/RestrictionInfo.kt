// Stand-in for the chat SDK's public API (not served); only what the app and the in-tree SDK parts use.
package com.sendbird.android.user

enum class RestrictionType { MUTED, BANNED }

/** Why and until when a user is restricted (endAt -1 means no end). */
class RestrictionInfo(
    val restrictionType: RestrictionType,
    val description: String?,
    val startAt: Long,
    val endAt: Long,
) {
    val remainingDuration: Long get() = if (endAt < 0) -1L else maxOf(0L, endAt - System.currentTimeMillis())
}
