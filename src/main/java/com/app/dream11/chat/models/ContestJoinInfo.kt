package com.app.dream11.chat.models

import java.io.Serializable

/** A contest just created for a chat, to be shared into it: its tour, match, id and game (WLS slug). */
data class ContestJoinInfo(
    val tourId: Int,
    val matchId: Int,
    val contestId: String,
    val wlsSlug: String,
) : Serializable
