package o

import com.app.dream11.model.ErrorModel

/** What the recommended-profiles list reports to its screen: an error, a success or a warning message. */
interface RecommendedProfileCallback {
    fun onError(error: ErrorModel)

    fun onSuccess(message: String)

    fun showWarningMessage(message: String)
}
