package common

import com.app.dream11.chat.dynamiccard.teamshare.TeamShareCardModel
import com.app.dream11.model.PlayerRole
import com.app.dream11.teamselection.teampreivew.PreviewPlayerInfo

/** Turns the players a shared team card highlights into team-preview players. */
object PreviewPlayerInfoUtils {
    /**
     * The role's player with his name (initials as subtitle), image and highlighted role; he is on
     * the home side when his squad is [homeSquadId].
     */
    @JvmStatic
    fun getPreviewPlayerInfo(role: TeamShareCardModel.TeamShareRoleModel, homeSquadId: Int): PreviewPlayerInfo {
        val highlight = PlayerRole().apply {
            id = role.roleId
            shortName = role.shortenedRoleName
            name = role.shortenedRoleName
        }
        return PreviewPlayerInfo().apply {
            playerId = role.playerId
            title = role.name
            subTitle = role.initialName
            squadPlayerImage = role.imgSrc
            setHighlight(highlight)
            isHomeTeam = role.squadId == homeSquadId
        }
    }
}
