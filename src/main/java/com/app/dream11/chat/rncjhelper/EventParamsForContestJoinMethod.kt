/*
 * Holds the section, contest, network and channel details of a contest join, which Gson serializes
 * as the eventParams object inside the JSON built by ContestJoinNavUtils.getCJIParams.
 */
package com.app.dream11.chat.rncjhelper

/**
 * Gson uses the property names as JSON keys, so snake_case names such as channel_member_count and
 * network_label appear unchanged in the output. The default values apply only when an argument is
 * left out, and getCJIParams passes all 22 explicitly.
 */
data class EventParamsForContestJoinMethod(val sectionID: Int = -1,
                                           val contestCategory: String,
                                           val isConfirmed: Boolean,
                                           val isMultiEntry: Boolean,
                                           val contestSize: Int,
                                           val prizeAmount: Double,
                                           val sectionSequenceNumber: Int,
                                           val channel_member_count: Int = 0,
                                           val contestType: String,
                                           val currentSize: Int,
                                           val has_network: Boolean,
                                           val isAdmin: Boolean = false,
                                           val isRejoin: Boolean = false,
                                           val network_count: Int,
                                           val network_label: String,
                                           val behaviour: String,
                                           val entryFee: Double,
                                           val inviteCode: String,
                                           val contestId: String,
                                           val tourId: Int,
                                           val roundId: Int,
                                           val channelCustomType: String = "")
