/*
 * Returns the match start time from the card query, or null when the match or its start time is
 * absent.
 */
package com.app.dream11.chat.dynamiccard.teamshare

import com.app.dream11.core.service.graphql.api.Social.chat.DynamicTeamShareChatCardQuery
import java.util.Date

internal object TeamShareCardVmTimeUntilRoundLockClosure : (DynamicTeamShareChatCardQuery.Data) -> Date? {
    override fun invoke(data: DynamicTeamShareChatCardQuery.Data): Date? = data.match?.startTime
}
