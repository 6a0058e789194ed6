package o

import common.ActionDialogState

/**
 * The unblock-user sheet's page model: whom it is about and the three answers, which go to the
 * listener (unblock passes the user's id on for the unblock request, unblock-and-follow the guid).
 * The sheet's layout binds it as its action dialog state: the team name in the message, the
 * primary button unblocks and follows, the secondary one unblocks, the close view cancels.
 */
class UnblockUserViewModel(
    val userId: Int,
    val guid: String,
    val teamName: String,
    private val listener: Listener,
) : ActionDialogState(teamName, guid, userId.toString(), object : ActionDialogState.Listener {
    override fun onPrimaryClick(argument: String) = listener.onUnblockAndFollow(argument)

    override fun onSecondaryClick(argument: String) = listener.onActionSelected(argument.toInt())

    override fun onCloseClick() = listener.onCancel()
}) {
    interface Listener {
        fun onCancel()
        fun onActionSelected(action: Int)
        fun onUnblockAndFollow(userGuid: String)
    }

    fun onUnblockClicked() = listener.onActionSelected(userId)

    fun onUnblockAndFollowClicked() = listener.onUnblockAndFollow(guid)

    fun onCancelClicked() = listener.onCancel()
}
