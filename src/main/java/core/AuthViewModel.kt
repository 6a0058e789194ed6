package core

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.dream.sports.provider.viewmodels.LoginResult
import o.ApiError
import o.LoginState
import o.LoginViewModel

/**
 * The sign-in screen's model: checkSession runs the provider's session check (and consent when the
 * session is valid) through LoginViewModel; each outcome comes out of loginResponses.
 */
class AuthViewModel(private val login: LoginViewModel, private val context: Context) : ViewModel() {
    private val responses: LiveData<LoginResponse> = login.loginState.map { LoginResponse(it) }

    fun loginResponses(): LiveData<LoginResponse> = responses

    fun checkSession(preAuthSessionId: String) = login.login(preAuthSessionId)

    fun isNetworkConnected(): Boolean {
        val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = connectivity.getNetworkCapabilities(connectivity.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }
}

/** One outcome; a server error body comes as ServerAPIError, anything else as posted. */
class LoginResponse(private val state: LoginState) {
    fun loginResult(): LoginResult = state.result

    fun payload(): Any? = (state.data as? ApiError)?.let { ServerAPIError(it) } ?: state.data
}

/** A server error: its code (-1 when absent) and message as the cause. */
class ServerAPIError(private val error: ApiError) {
    fun errorInfo() = ErrorInfo(error.error?.code ?: -1, error.error?.message.orEmpty())

    class ErrorInfo(private val code: Int, private val cause: String) {
        fun code(): Int = code

        fun cause(): String = cause
    }
}
