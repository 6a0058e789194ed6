package o

/**
 * The block-user sheet's page model: whom it is about, and the two answers, which go to the
 * listener (confirm passes the user's id on for the block request).
 */
class BlockUserInteractor(
    val userId: Int,
    val teamName: String,
    private val listener: Listener,
) {
    interface Listener {
        fun onConfirm(connectionStatus: Int)
        fun onCancel()
    }

    fun onConfirmClicked() = listener.onConfirm(userId)

    fun onCancelClicked() = listener.onCancel()
}
