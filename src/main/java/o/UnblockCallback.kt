package o

import com.app.dream11.model.ErrorModel

/** What the unblock-user sheet's host is told: who was unblocked (id and guid), or the error. */
interface UnblockCallback {
    fun onUserUnBlocked(userId: Int)
    fun onGuidReceived(guid: String)
    fun onError(error: ErrorModel)
}
