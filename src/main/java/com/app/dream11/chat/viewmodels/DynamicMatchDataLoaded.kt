/*
 * Handles a successful match query for a team-share card by storing the data, copying the match
 * status into the card model and reporting the load for tracking.
 */
package com.app.dream11.chat.viewmodels

import com.app.dream11.chat.dynamiccard.teamshare.TeamShareCardVm
import com.app.dream11.core.service.graphql.api.Social.chat.DynamicTeamShareChatCardQuery

internal class DynamicMatchDataLoaded(private val teamShareCardVm: TeamShareCardVm, private val chatVm: ChatMessageVM) :
        (DynamicTeamShareChatCardQuery.Data) -> Unit {
    override fun invoke(data: DynamicTeamShareChatCardQuery.Data) {
        teamShareCardVm.matchData.set(data)
        // A missing match or status leaves this field null.
        teamShareCardVm.teamShareCardModel.match.matchStatus = data.match?.status?.rawValue
        chatVm.messageHandler?.trackTeamCardLoaded(chatVm.iMessage, chatVm.isSentBySelf)
    }
}
