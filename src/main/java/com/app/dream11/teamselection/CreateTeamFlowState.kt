package com.app.dream11.teamselection

import com.app.dream11.model.FlowState
import com.app.dream11.utils.FlowStates
import com.garmeza.feature.react.ReactRoute

/**
 * Opens team creation for a match (new, edited or copied from a shared team): the match and team,
 * where the flow came from and where a sent team goes back to; all carried as extras.
 */
class CreateTeamFlowState @JvmOverloads constructor(
    site: String?,
    tourId: Int,
    matchId: Int,
    teamId: Int = -1,
    sourceTeamId: Int = -1,
    sendRoute: String? = null,
    flowSource: String? = null,
    isEditTeam: Boolean = false,
    id: String? = null,
    flowId: String? = null,
    sentCardSource: String? = null,
    reactRoute: ReactRoute? = null,
) : FlowState(FlowStates.CREATE_TEAM) {
    init {
        putExtra("site", site)
        putExtra("tourId", tourId)
        putExtra("matchId", matchId)
        putExtra("teamId", teamId)
        putExtra("sourceTeamId", sourceTeamId)
        putExtra("sendRoute", sendRoute)
        putExtra("flowSource", flowSource)
        putExtra("isEditTeam", isEditTeam)
        putExtra("id", id)
        putExtra("flowId", flowId)
        putExtra("sentCardSource", sentCardSource)
        putExtra("reactRoute", reactRoute?.name)
    }
}
