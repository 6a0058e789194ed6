package common

import com.app.dream11.model.ErrorModel

/**
 * Decides what the network client does with a failed backend call: whether it is worth retrying
 * and whether it means the session's access token is no longer accepted.
 */
class ApiErrorHandler private constructor() {

    /** Server-side failures (5xx), throttling (429) and timeouts (408) are retried; the rest is final. */
    fun shouldRetry(error: ErrorModel.Error, httpCode: Int): Boolean {
        if (error.code == NON_RETRYABLE_CODE) return false
        return httpCode >= 500 || httpCode == 429 || httpCode == 408
    }

    /**
     * A 401 is an auth failure, except for the token refresh call itself (refreshing again from
     * there would loop).
     */
    fun isAuthFailure(httpCode: Int, apiEndPoint: String?): Boolean {
        if (apiEndPoint != null && apiEndPoint.contains(REFRESH_TOKEN_PATH)) return false
        return httpCode == 401
    }

    companion object {
        const val REFRESH_TOKEN_PATH = "refreshToken"
        const val NON_RETRYABLE_CODE = "NON_RETRYABLE"

        private val instance = ApiErrorHandler()

        @JvmStatic
        fun getInstance(): ApiErrorHandler = instance
    }
}
