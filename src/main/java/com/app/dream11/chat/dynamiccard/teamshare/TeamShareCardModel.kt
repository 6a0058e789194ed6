package com.app.dream11.chat.dynamiccard.teamshare

/**
 * A team shared into a chat (sent as JSON in the message data): the match with its tour and two
 * squads, the highlighted players (captain/vice-captain roles) and the caption.
 */
data class TeamShareCardModel(
    val id: String,
    val uniCode: String,
    private val caption: String?,
    val role: List<TeamShareRoleModel>,
    val match: TeamShareMatchModel,
    /** How the team was made (e.g. created or edited before sharing); null when not sent. */
    val creationFlow: String? = null,
) {
    fun getCaption(): String? = caption

    data class TeamShareRoleModel(
        val playerId: Int,
        val name: String?,
        val initialName: String?,
        val squadId: Int,
        val shortenedRoleName: String?,
        val roleId: Int,
        val imgSrc: String?,
    )

    data class TeamShareMatchModel(
        val id: Int,
        val site: String,
        var siteTag: String?,
        val siteImgSrc: String?,
        val startTime: String,
        var matchStatus: String?,
        val tour: TeamShareTourModel,
        val squad: List<TeamShareSquadModel>,
    ) {
        data class TeamShareTourModel(val id: String, val name: String)

        data class TeamShareSquadModel(
            val id: Int,
            val shortName: String,
            val flagSrc: String?,
            val selectedPlayersCount: Int,
        )
    }
}
