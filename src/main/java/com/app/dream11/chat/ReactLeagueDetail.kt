package com.app.dream11.chat

import common.DeviceInfo

/**
 * What the React Native contest detail screen (before round lock) is opened with: the contest and
 * its match, the user and the device.
 */
data class ReactLeagueDetail(
    val tourId: Int,
    val matchId: Int,
    val contestId: String?,
    val site: String,
    val userId: Int,
    val isDreamTeamEnabled: Boolean,
    val isLoggedIn: Boolean,
    val shouldFetchJoinedInfo: Boolean,
    val isNetworkInContestEnabled: Boolean,
    val gameId: String,
    val deviceInfo: DeviceInfo,
)
