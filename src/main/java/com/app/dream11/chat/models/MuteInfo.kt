package com.app.dream11.chat.models

/**
 * The current user's mute state in a channel as reported by Sendbird: the description given with
 * the mute, its start and end times (ms) and the remaining duration.
 */
data class MuteInfo(
    val isUserMuted: Boolean,
    val description: String?,
    val startTime: Long?,
    val endTime: Long?,
    val remainingDuration: Long?,
)
