/*
 * Turns one RNCJHelperParams into a JSON string by copying its fields into three nested parameter
 * objects and serializing the outermost one with a shared Gson instance. The two inner objects,
 * ContestJoinEventParams and EventParamsForContestJoinMethod, are built first and passed as the
 * last two arguments of ContestJoinInitiatorParams, so the output JSON nests them inside it.
 */
package com.app.dream11.chat.rncjhelper

import com.google.gson.Gson

class ContestJoinNavUtils {

    companion object {
        /**
         * Gson is created on first access and reused by every later call; Kotlin's lazy
         * synchronizes that first initialization by default.
         */
        val gson by lazy { Gson() }

        fun getCJIParams(rnCjParams: RNCJHelperParams): String {
            // with makes rnCjParams the receiver, so the unqualified names below read its
            // properties, and the block's last expression, the JSON string, becomes the return
            // value.
            return with(rnCjParams, {
                val contestJoinParams = ContestJoinEventParams(
                    source = source,
                    flow = flow,
                    channelUrl = channelUrl,
                    contestPage = contestPage,
                    joinedViaInvite = joinedViaInvite,
                    srcScreen = srcScreen,
                    previousScreenName = previousScreenName
                )
                // isAdmin is always set to false here whatever the input holds, and leagueId is
                // passed in as contestId.
                val eventParams = EventParamsForContestJoinMethod(
                        sectionID = sectionID,
                        contestCategory = contestCategory,
                        isConfirmed = isConfirmed,
                        isMultiEntry = isMultiEntry,
                        contestSize = contestSize,
                        prizeAmount = prizeAmount,
                        sectionSequenceNumber = sectionSequenceNumber,
                        channel_member_count = channelMemberCount,
                        contestType = contestType,
                        currentSize = currentSize,
                        has_network = has_network,
                        isAdmin = false,
                        isRejoin = isRejoin,
                        network_count = network_count,
                        network_label = network_label,
                        behaviour = behaviour,
                        entryFee = entryFee,
                        inviteCode = inviteCode,
                        contestId = leagueId,
                        tourId = tourId,
                        roundId = roundId,
                        channelCustomType = channelCustomType,
                    )
                // These arguments are positional, so their order must match
                // ContestJoinInitiatorParams' constructor; the literal true and false values are
                // fixed and are not taken from rnCjParams.
                val contestJoinInitiatorParams = ContestJoinInitiatorParams(
                    isOnBoarding,
                    isQuickJoinModeOn,
                    tourId,
                    roundId,
                    site,
                    currentTime,
                    true,
                    leagueId,
                    teamIds,
                    false,
                    triggerLeagueJoinEvent,
                    true,
                    contestJoinParams,
                    eventParams
                )
                val jsonString = gson.toJson(contestJoinInitiatorParams)
                jsonString
            })
        }
    }
}
