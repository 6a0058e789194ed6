package com.app.dream11.chat.chatflowstates

import com.app.dream11.chat.matchpicker.flowstate.ContestCreationType
import com.app.dream11.core.service.graphql.api.type.MatchStatus
import com.app.dream11.model.FlowState
import com.app.dream11.utils.FlowStates
import java.util.Date

/**
 * Creating a head-to-head private contest for one match from a one-to-one chat: the match, the
 * contest's settings and both users with their DM connection. Every value is kept as an extra under
 * its own name, so the create-contest screen is opened with them as params.
 */
class HeadToHeadCreatePrivateContestFlowState(
        tourId: Int,
        matchId: Int,
        slug: String?,
        matchName: String?,
        val matchStatus: MatchStatus?,
        startTime: Date?,
        source: String?,
        channelUrl: String?,
        contestSize: Int,
        contestName: String?,
        entryFee: Double?,
        userGuid: String?,
        connectionStatus: String?,
        firstMessage: String?,
        myUserId: Int,
        oppUserId: Int,
        requestActionType: String?,
        createContestType: String?,
        val contestCreationType: ContestCreationType?,
) : FlowState(FlowStates.CREATE_PRIVATE_CONTEST) {

    init {
        putExtra("tourId", tourId)
        putExtra("matchId", matchId)
        putExtra("slug", slug)
        putExtra("matchName", matchName)
        putExtra("matchStatus", matchStatus?.rawValue)
        putExtra("startTime", startTime)
        putExtra("source", source)
        putExtra("channelUrl", channelUrl)
        putExtra("contestSize", contestSize)
        putExtra("contestName", contestName)
        putExtra("entryFee", entryFee)
        putExtra("userGuid", userGuid)
        putExtra("connectionStatus", connectionStatus)
        putExtra("firstMessage", firstMessage)
        putExtra("myUserId", myUserId)
        putExtra("oppUserId", oppUserId)
        putExtra("requestActionType", requestActionType)
        putExtra("createContestType", createContestType)
        putExtra("contestCreationType", contestCreationType?.name)
    }
}
