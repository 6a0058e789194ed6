/*
 * Returns the shared team's points from the card query as text, or an empty string when any part
 * is missing.
 */
package com.app.dream11.chat.dynamiccard.teamshare

import com.app.dream11.core.service.graphql.api.Social.chat.DynamicTeamShareChatCardQuery

internal object TeamShareCardVmSharedTeamPointsClosure : (DynamicTeamShareChatCardQuery.Data) -> String {
    override fun invoke(data: DynamicTeamShareChatCardQuery.Data): String =
        data.match?.sharedTeam?.points?.toString() ?: ""
}
