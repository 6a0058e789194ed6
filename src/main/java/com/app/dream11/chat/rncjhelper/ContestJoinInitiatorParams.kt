/*
 * Collects the inputs for starting a contest join: ids, site, time, team ids, mode flags and two
 * nested event-parameter objects.
 */
package com.app.dream11.chat.rncjhelper

import java.util.ArrayList

/**
 * Three flags have defaults (geo check off, join event off, native on), so callers can leave them
 * out.
 */
data class ContestJoinInitiatorParams(
    val isOnBoarding: Boolean,
    val isQuickJoinModeOn: Boolean,
    val tourId: Int,
    val roundId: Int,
    val site: String,
    val currentTime: String,
    val shouldHandleToast: Boolean,
    val leagueId: String,
    val teamIds: ArrayList<Int>,
    val shouldCheckGeoLocation: Boolean = false,
    val triggerLeagueJoinEvent: Boolean = false,
    val isFromNative: Boolean = true,
    val extraParams: ContestJoinEventParams,
    val extraParamsForContestJoinMethod: EventParamsForContestJoinMethod
)
