package o

import com.app.dream11.model.ErrorModel

/** What the pending-request carousel asks of its screen: show or hide a progress bar, show an error. */
interface PendingRequestCallback {
    fun showHideProgressBar(isVisible: Boolean)

    fun showErrorMessage(message: ErrorModel)
}
