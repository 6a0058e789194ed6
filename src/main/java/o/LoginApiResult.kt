package o

import okhttp3.Response

/**
 * Outcome of a sign-in provider call: a successful HTTP response, an HTTP error response (its body
 * holds the error), or a transport failure.
 */
sealed class LoginApiResult {
    data class Success(val response: Response) : LoginApiResult()

    data class Error(val response: Response) : LoginApiResult()

    data class Exception(val throwable: Throwable) : LoginApiResult()
}
