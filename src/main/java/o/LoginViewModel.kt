/*
 * Drives a two-step login for a session id. It checks the session through the repository, and only
 * an HTTP 204 leads on to marking consent, where a 302 yields the Location header as the success
 * payload. Each failure is mapped to a LoginResult, usually with an ApiError parsed from the
 * response body by Gson. Every outcome is published on loginState, with one LoginState per path
 * taken. Uncaught coroutine failures are routed through a handler that publishes on the main
 * thread.
 */
package o

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dream.sports.provider.viewmodels.LoginResult
import com.google.gson.Gson
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import javax.inject.Inject

class LoginViewModel @Inject constructor(private val repository: LoginRepository) : ViewModel() {
    /**
     * Results are posted from background threads via postValue, so several posts made before the
     * main thread runs can coalesce into the last one.
     */
    val loginState = MutableLiveData<LoginState>()
    private val gson: Gson = Gson()

    fun isLoggedIn() = repository.preferences.isLoggedIn()

    /**
     * Returns at once, and the outcome arrives later on loginState. Each call starts an
     * independent coroutine, so overlapping calls may post their results in either order.
     */
    fun login(sessionId: String) {
        val coroutineExceptionHandler = LoginExceptionHandler()
        // Dispatchers.IO keeps the repository calls off the main thread, which is why this path
        // uses postValue instead of setting value.
        viewModelScope.launch(Dispatchers.IO + coroutineExceptionHandler) {
            when (val checkSessionApiResult = repository.checkSession(sessionId)) {
                is LoginApiResult.Success -> {
                    // Only 204 counts as a valid check. Any other success code, for example 200,
                    // is reported as CHECK_SESSION_INVALID_SUCCESS_CODE, and consent is not
                    // marked.
                    when (checkSessionApiResult.response.code) {
                        204 -> {
                            // Runs in the same coroutine, so nothing is posted for the 204 itself;
                            // markConsent posts the single result.
                            markConsent(sessionId)
                        }
                        else -> {
                            loginState.postValue(
                                LoginState(
                                    LoginResult.CHECK_SESSION_INVALID_SUCCESS_CODE,
                                    "BUNDLE_RESULT_GENERIC_FAIL"
                                )
                            )
                        }
                    }
                }
                is LoginApiResult.Error -> {
                    val errorMessage: String?
                    when (checkSessionApiResult.response.code) {
                        400 -> {
                            // A null result, from an empty or unparseable body, fails both code
                            // checks and falls to the last branch with a null payload.
                            val canonicalError = parseError(checkSessionApiResult)
                            // Error code 37 shows the consent prompt and posts the ConsentMessages
                            // text instead of the parsed error.
                            if (canonicalError?.error?.code == 37) {
                                ConsentPrompt.show()
                                errorMessage = ConsentMessages.message()
                                loginState.postValue(
                                    LoginState(
                                        LoginResult.ERROR_CONSENT_REQUIRED,
                                        errorMessage
                                    )
                                )
                            } else if (canonicalError?.error?.code == 35) {
                                loginState.postValue(
                                    LoginState(
                                        LoginResult.ERROR_INVALID_INPUT,
                                        canonicalError
                                    )
                                )
                            } else {
                                loginState.postValue(
                                    LoginState(
                                        LoginResult.ERROR_INVALID_INPUT,
                                        canonicalError
                                    )
                                )
                            }
                        }
                        // Handles code 37 just as the 400 branch does. Any other 403 body,
                        // including a null parse, becomes CHECK_SESSION_ERROR.
                        403 -> {
                            val canonicalError = parseError(checkSessionApiResult)
                            if (canonicalError?.error?.code == 37) {
                                ConsentPrompt.show()
                                errorMessage = ConsentMessages.message()
                                loginState.postValue(
                                    LoginState(
                                        LoginResult.ERROR_CONSENT_REQUIRED,
                                        errorMessage
                                    )
                                )
                            } else {
                                loginState.postValue(
                                    LoginState(
                                        LoginResult.CHECK_SESSION_ERROR,
                                        canonicalError
                                    )
                                )
                            }
                        }
                        // Every 401 posts ERROR_USER_LOGGED_OUT with the parsed error, whatever
                        // code the body carries.
                        401 -> {
                            val canonicalError = parseError(checkSessionApiResult)
                            if (canonicalError?.error?.code == 3) {
                                loginState.postValue(
                                    LoginState(
                                        LoginResult.ERROR_USER_LOGGED_OUT,
                                        canonicalError
                                    )
                                )
                            } else {
                                loginState.postValue(
                                    LoginState(
                                        LoginResult.ERROR_USER_LOGGED_OUT,
                                        canonicalError
                                    )
                                )
                            }
                        }
                        else -> {
                            // Covers any other error status, for example 500, by posting
                            // CHECK_SESSION_ERROR with whatever parsed.
                            val canonicalError = parseError(checkSessionApiResult)
                            loginState.postValue(
                                LoginState(
                                    LoginResult.CHECK_SESSION_ERROR,
                                    canonicalError
                                )
                            )
                        }
                    }
                }
                is LoginApiResult.Exception -> {
                    // This throwable is one the repository reported as a result. Failures thrown
                    // out of the coroutine go to LoginExceptionHandler instead.
                    loginState.postValue(
                        LoginState(
                            LoginResult.CHECK_SESSION_EXCEPTION,
                            checkSessionApiResult.throwable
                        )
                    )
                }
            }
        }
    }

    /**
     * Called only after a 204 from checkSession, and it always passes true as the consent flag.
     */
    private suspend fun markConsent(sessionId: String?) {
        when (val markConsentApiResult = repository.markConsent(sessionId, true)) {
            is LoginApiResult.Success -> {
                when (markConsentApiResult.response.code) {
                    302 -> {
                        // A 302 without a Location header still posts MARK_CONSENT_SUCCESS, with a
                        // null payload.
                        val location: String? = markConsentApiResult.response.headers["Location"]
                        loginState.postValue(LoginState(LoginResult.MARK_CONSENT_SUCCESS, location))
                    }
                    else -> {
                        loginState.postValue(
                            LoginState(
                                LoginResult.MARK_CONSENT_INVALID_SUCCESS_CODE,
                                "BUNDLE_RESULT_GENERIC_FAIL"
                            )
                        )
                    }
                }
            }
            is LoginApiResult.Error -> {
                // Parsed once before branching, because every status below posts it.
                val markConsentError = parseError(markConsentApiResult)
                when (markConsentApiResult.response.code) {
                    // Every 400 posts ERROR_INVALID_INPUT here. Unlike the check step, code 37
                    // does not show the consent prompt.
                    400 -> {
                        val canonicalError = markConsentError
                        if (canonicalError?.error?.code == 35) {
                            loginState.postValue(
                                LoginState(
                                    LoginResult.ERROR_INVALID_INPUT,
                                    canonicalError
                                )
                            )
                        } else {
                            loginState.postValue(
                                LoginState(
                                    LoginResult.ERROR_INVALID_INPUT,
                                    canonicalError
                                )
                            )
                        }
                    }
                    // Mirrors the check step, where a rejected session maps to
                    // ERROR_USER_LOGGED_OUT.
                    401 -> {
                        val canonicalError = markConsentError
                        loginState.postValue(
                            LoginState(
                                LoginResult.ERROR_USER_LOGGED_OUT,
                                canonicalError
                            )
                        )
                    }
                    else -> {
                        // Any other error status posts MARK_CONSENT_ERROR, with a null payload if
                        // parsing failed.
                        val canonicalError = markConsentError
                        loginState.postValue(
                            LoginState(
                                LoginResult.MARK_CONSENT_ERROR,
                                canonicalError
                            )
                        )
                    }
                }
            }
            is LoginApiResult.Exception -> {
                loginState.postValue(
                    LoginState(
                        LoginResult.MARK_CONSENT_EXCEPTION,
                        markConsentApiResult.throwable
                    )
                )
            }
        }
    }

    /**
     * Reads the error body as a character stream into ApiError. Any exception thrown while reading
     * or parsing becomes null, so a bad body is handled like one with no error code.
     */
    private fun parseError(action: LoginApiResult.Error): ApiError? = try {
        gson.fromJson(
            action.response.body?.charStream(),
            ApiError::class.java
        )
    } catch (e: Exception) {
        null
    }

    // Reports uncaught coroutine failures through loginState on the main thread.
    private inner class LoginExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        /**
         * LiveData.value may only be set on the main thread, so this launches on Main. The new
         * coroutine does not carry this handler.
         */
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            viewModelScope.launch(Dispatchers.Main) {
                loginState.value = LoginState(LoginResult.EXCEPTION_COROUTINE, exception)
            }
        }
    }
}
