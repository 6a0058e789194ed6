/*
 * Data classes for the contest-card JSON: a card holds one match, and the match holds its tour,
 * its squads and the contest's metadata.
 */
package com.app.dream11.chat.models

import com.app.dream11.core.service.graphql.api.type.MatchStatus

/** A contest shared into a chat; sent as JSON inside the message data. */
data class ChatContestCard(val match: ChatContestCardMatch)

/**
 * matchStatus is the only nullable field of the match; roundStartTime is kept as a string.
 */
data class ChatContestCardMatch(
    val roundStartTime: String,
    val tour: ChatContestCardTour,
    val wlsSlug: String,
    val wlsId: String,
    val sportDisplayName: String,
    val matchId: Int,
    val squadList: List<ChatContestCardSquad>,
    val contestCardMetaInfo: ChatContestCardMetaInfo,
    val matchStatus: MatchStatus?,
)

data class ChatContestCardTour(val tourId: Int, val tourName: String?)

data class ChatContestCardSquad(val id: Int, val shortTeamName: String, val flag: String)

/**
 * Amounts come both as numbers (entryFee, prizeAmount) and as ready display strings
 * (entryFeeDisplayText, prizePoolDisplayText).
 */
data class ChatContestCardMetaInfo(
    val id: String,
    val inviteCode: String?,
    val contestName: String?,
    val entryFee: Double,
    val prizePoolDisplayText: String,
    val contestSize: Int,
    val entryFeeDisplayText: String,
    val type: String?,
    val category: String?,
    val isMultiEntry: Boolean,
    val isConfirmed: Boolean,
    val prizeAmount: Double,
    val isFlexible: Boolean,
)
