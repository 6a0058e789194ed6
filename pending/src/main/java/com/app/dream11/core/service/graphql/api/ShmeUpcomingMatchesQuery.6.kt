package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Query
import com.app.dream11.core.service.graphql.api.type.Behaviour
import com.app.dream11.core.service.graphql.api.type.ContestCategory
import com.apollographql.apollo.api.Operation

/**
 * Apollo query for upcoming matches. Data is used as both the operation's result type and its
 * wrapped-data type, so no separate wrapper type exists. Variables use the shared
 * Operation.Variables type. In DisplayContest, only the nullable-typed fields may be null.
 * Code reading a contest must handle null for fields such as _id, winnerBreakup and
 * effectiveEntryFee, while contestSize, currentSize and match are always present.
 */
public class ShmeUpcomingMatchesQuery :
    Query<ShmeUpcomingMatchesQuery.Data, ShmeUpcomingMatchesQuery.Data, Operation.Variables> {

    // Data holder with the fields of one contest.
    public data class DisplayContest(
        public val __typename: String,
        public val _id: String?,
        public val isInfiniteEntry: Boolean,
        public val currentPrizeDisplayText: String?,
        public val isBulkJoinEnabled: Boolean?,
        public val contestType: String,
        public val contestName: String?,
        public val numberOfWinners: Int,
        public val prizeAmount: PrizeAmount,
        public val winnerBreakup: List<WinnerBreakup>?,
        public val currentPrizeAmount: CurrentPrizeAmount?,
        public val hasJoined: Boolean,
        public val contestSize: Int,
        public val currentSize: Int,
        public val entryFee: EntryFee,
        public val id: String?,
        public val isFreeEntry: Boolean,
        public val site: String,
        public val contestCategory: ContestCategory,
        public val teamName: String?,
        public val prizeDisplayText: String?,
        public val behaviour: Behaviour?,
        public val isPartnerContest: Boolean?,
        public val effectiveEntryFee: EffectiveEntryFee?,
        public val winnerPercent: Int,
        public val inviteCode: String,
        public val explanation: String?,
        public val joinedTeamsCount: Int?,
        public val maxAllowedTeams: Int?,
        public val isMultipleEntry: Boolean,
        public val isGuaranteed: Boolean,
        public val match: Match
    )

}
