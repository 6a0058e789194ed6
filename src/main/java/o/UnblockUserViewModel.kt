package o

/**
 * The unblock-user sheet's page model: whom it is about and the three answers, which go to the
 * listener (unblock passes the user's id on for the unblock request, unblock-and-follow the guid).
 */
class UnblockUserViewModel(
    val userId: Int,
    val guid: String,
    val teamName: String,
    private val listener: Listener,
) {
    interface Listener {
        fun onCancel()
        fun onActionSelected(action: Int)
        fun onUnblockAndFollow(userGuid: String)
    }

    fun onUnblockClicked() = listener.onActionSelected(userId)

    fun onUnblockAndFollowClicked() = listener.onUnblockAndFollow(guid)

    fun onCancelClicked() = listener.onCancel()
}
