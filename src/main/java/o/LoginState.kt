package o

import com.dream.sports.provider.viewmodels.LoginResult

/**
 * One step of the sign-in provider flow as LoginViewModel posts it: the outcome and what goes with
 * it (a redirect location, a parsed ApiError, a message or the throwable).
 */
data class LoginState(val result: LoginResult, val data: Any?)
