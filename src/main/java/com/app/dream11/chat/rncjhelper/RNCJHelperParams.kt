/*
 * Gathers the values for one contest-join request into a single object: tour, round and league,
 * the chosen team ids, contest size, fee, prize and type, invite, network and channel details, and
 * fields naming the source and previous screens.
 */
package com.app.dream11.chat.rncjhelper

/**
 * Only teamIds and triggerLeagueJoinEvent are var. Since teamIds is a mutable ArrayList, changing
 * its contents also changes equals and hashCode. Omitted arguments fall back to defaults such as
 * sectionID -1, isStartFlow true and channelMemberCount 0. seriesId is nullable but defaults to an
 * empty string.
 */
data class RNCJHelperParams(
    val isOnBoarding: Boolean = false,
    val isQuickJoinModeOn: Boolean = false,
    val tourId: Int,
    val roundId: Int,
    val site: String,
    val currentTime: String,
    val shouldHandleToast: Boolean = false,
    val leagueId: String,
    var teamIds: ArrayList<Int>,
    val sectionID: Int = -1,
    val contestCategory: String,
    val isConfirmed: Boolean,
    val isMultiEntry: Boolean,
    val contestSize: Int,
    val prizeAmount: Double,
    val contestType: String,
    val currentSize: Int,
    val has_network: Boolean,
    val isRejoin: Boolean,
    val network_count: Int,
    val network_label: String,
    val behaviour: String,
    val entryFee: Double,
    val inviteCode: String,
    val source: String,
    val flow: String,
    val channelUrl: String,
    val seriesId: String? = "",
    val contestPage: String = "",
    val joinedViaInvite: Boolean,
    val srcScreen: String,
    val previousScreenName: String,
    var triggerLeagueJoinEvent: Boolean,
    val isStartFlow: Boolean = true,
    val channelMemberCount: Int = 0,
    val channelCustomType: String = "",
    val sectionSequenceNumber: Int
)
