/*
 * Renews an expired session on a single-thread executor, by asking the app for a new auth token,
 * by renewing the session key, or both. Callers submit a RefreshSessionTask with the failing error
 * code and the time of the failed request. The task sorts the code into revoked, already
 * refreshed, token-expired or key-expired cases, then loops up to three times. Key renewal uses a
 * LOGI command over the websocket when connected, and an API request otherwise or as a fallback.
 * The new key goes to the handler through onNewSession, and lastRefreshedTs, shared by all tasks,
 * lets tasks that came from before a success end without work.
 */
package com.sendbird.android.internal.network.session

import com.sendbird.android.exception.SendbirdConnectionRequiredException
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.SessionTokenRequester
import com.sendbird.android.internal.constant.Service
import com.sendbird.android.internal.handler.SessionRefresherHandler
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.network.commands.api.connection.RefreshSessionKeyRequest
import com.sendbird.android.internal.network.commands.ws.LogiCommand
import com.sendbird.android.internal.network.commands.ws.LogiEventCommand
import com.sendbird.android.internal.network.commands.ws.ReceiveSBCommand
import com.sendbird.android.internal.utils.CancelableExecutorService
import com.sendbird.android.internal.utils.NamedExecutors
import com.sendbird.android.internal.utils.Response
import com.sendbird.android.internal.utils.TimeoutException
import com.sendbird.android.internal.utils.TimeoutLock
import com.sendbird.android.internal.utils.getAsStringList
import com.sendbird.android.internal.utils.getStringOrNull
import com.sendbird.android.internal.utils.shutdownAndAwait
import com.sendbird.android.internal.utils.shutdownNowAndAwait
import com.sendbird.android.internal.utils.submitIfEnabled
import java.util.concurrent.Callable
import java.util.concurrent.Future
import java.util.concurrent.atomic.AtomicLong

internal class SessionRefresherImpl(
    private val context: SendbirdContext,
    private var authToken: String? = null,
    private val expiringSession: Boolean,
    private var sessionRefresherHandler: SessionRefresherHandler?
) : SessionRefresher {
    /**
     * A single worker thread runs refresh tasks one at a time in submission order, so one task's
     * updates to authToken and lastRefreshedTs come before the next task starts.
     */
    private val sessionTaskExecutor: CancelableExecutorService = NamedExecutors.INSTANCE.newCancelableSingleThreadExecutor("sr_stq")
    /**
     * Wall-clock milliseconds of the last successful key refresh. It stays 0 until then, so before
     * the first success no requestTs counts as already refreshed.
     */
    private val lastRefreshedTs = AtomicLong(0L)

    /**
     * The handler is cleared before cancelling, so a task still running skips its later
     * onNewSession, fetchNewToken and finish callbacks. The force flag picks shutdownNow or a
     * graceful shutdown, and both wait for termination.
     */
    override fun destroy(force: Boolean) {
        Logger.d("destroy session refresher($force)")
        sessionRefresherHandler = null
        sessionTaskExecutor.cancelAll(force)
        if (force) {
            sessionTaskExecutor.shutdownNowAndAwait()
        } else {
            sessionTaskExecutor.shutdownAndAwait()
        }
    }

    /**
     * requestTs is compared with lastRefreshedTs only when the task runs, not at submission.
     */
    override fun submitRefreshTask(code: Int, requestTs: Long): Future<SessionRefreshResult?>? = synchronized(this) {
        Logger.d("submitRefreshTask. code: $code, requestTs: $requestTs")
        sessionTaskExecutor.submitIfEnabled(RefreshSessionTask(code, requestTs))
    }

    override fun toString() = buildString {
        append("SessionRefresher(")
        // Only the presence of a token is printed, so the token value does not reach the log.
        append("hasAuthToken=").append(authToken.isNullOrEmpty().not())
        append(", expiringSession=").append(expiringSession)
        append(", lastRefreshedTs=").append(lastRefreshedTs)
        append(')')
    }

    /**
     * expirationCode is mutable and drives the task. A token fetch switches it to the key-expired
     * code, setRefreshed resets it to 0, and session errors from the server replace it between
     * retries.
     */
    internal inner class RefreshSessionTask(
        private var expirationCode: Int,
        private val requestTs: Long
    ) : Callable<SessionRefreshResult?> {
        private val keyExpired: Boolean
            get() = expirationCode == 400309

        private val tokenExpired: Boolean
            get() = expirationCode == 400302

        /**
         * This is checked after the loop. It is false once setRefreshed has reset the code to 0,
         * so it is true only if the last attempt left a code unresolved.
         */
        private val isExpired: Boolean
            get() = keyExpired || tokenExpired // Either one needs a retry.

        override fun call(): SessionRefreshResult? {
            Logger.d("update job start")
            val refreshResult: SessionRefreshResult? = refresh()
            Logger.d("refresh session result: $refreshResult, queued count: ${sessionTaskExecutor.count()}")
            // The handler is read through a safe call, so after destroy the result is returned but
            // nobody is notified.
            sessionRefresherHandler?.onRefreshSessionTaskFinished(refreshResult)
            return refreshResult
        }

        private fun refresh(): SessionRefreshResult {
            // Revoke codes end the task at once, with no retry, and the message depends on the
            // code.
            if (SendbirdException.isTokenRevokeError(expirationCode)) {
                Logger.d("Revoked error code. $expirationCode")
                val message = when (expirationCode) {
                    400300 -> "User has been deactivated"
                    400301 -> "User is not found"
                    else -> "Session token has been revoked"
                }
                return SessionRevoked(SendbirdException(message, expirationCode))
            } else if (requestTs < lastRefreshedTs.get()) {
                // The session was already refreshed after this request was made.
                Logger.d("already refreshed.")
                return SessionRefreshed(false)
            }
            // An empty authToken means a guest connection, so only the session key is refreshed.
            if (authToken.isNullOrEmpty()) {
                Logger.d("guest login.")
                // Forcing the key-expired code skips the token branch even when a token-expired
                // code arrived, since there is no token to renew.
                expirationCode = 400309
            }

            var isTokenFetched = false
            var retryCount = 0
            // For example, with a token-expired code, iteration 1 fetches a token, switches to
            // key-expired and renews the key in the same pass. A key failure that is neither a
            // session nor a revoke error leaves the code unchanged and is retried, up to three
            // passes in total.
            while (retryCount < 3) {
                retryCount++
                "retryCount : $retryCount,  tokenExpired : $tokenExpired, keyExpired : $keyExpired".also { Logger.d(it) }
                if (tokenExpired) {
                    val newToken: String? = try {
                        fetchTokenFromApp()
                    } catch (e: SendbirdException) {
                        Logger.d("fetch token exception: $e")
                        return SessionRefreshError(e)
                    }

                    // An app that calls onSuccess with a null token is treated as declining, and
                    // the session is reported revoked instead of retried.
                    if (newToken == null) {
                        "App declined to refresh the session".also { Logger.i(it) }
                        return SessionRevoked(SendbirdException("App declined to refresh the session", 800500))
                    }
                    authToken = newToken
                    // Update the session key with the new token.
                    expirationCode = 400309
                    "token refresh done".also { Logger.i(it) }
                    isTokenFetched = true
                }

                if (keyExpired) {
                    try {
                        val sessionKeyInfo = tryRefreshSessionKey()
                        Logger.d("refresh done: $sessionKeyInfo")
                        // updated is false when no key came back, when the handler is gone, or
                        // when the handler rejects the key. These cases end the task with an
                        // error, not a retry.
                        val updated = sessionKeyInfo?.let { sessionRefresherHandler?.onNewSession(it) } ?: false
                        if (!updated) {
                            Logger.d("Session refreshed without exception, but failed to refresh with the new key. (Failed to get key or services are empty.)")
                            return SessionRefreshError(
                                SendbirdException(
                                    "Session refreshed without exception, but failed to refresh with the new key. (Failed to get key or services are empty.)",
                                    800502
                                )
                            )
                        }
                        // Resetting before the break makes isExpired false after the loop. It also
                        // advances lastRefreshedTs so stale queued tasks can skip their work.
                        setRefreshed()
                        break
                    } catch (e: SendbirdException) {
                        Logger.dev("refresh exception: $e")
                        // A session expiration error replaces the code, so the next pass takes the
                        // token or key branch it names. If the server rejects a token the app just
                        // supplied, the task fails instead of asking the app again.
                        if (SendbirdException.isSessionExpirationError(e.code)) {
                            expirationCode = e.code
                            if (isTokenFetched && tokenExpired) {
                                "Invalid token passed on from SessionHandler.onSessionTokenRequired().".also { Logger.d(it) }
                                return SessionRefreshError(
                                    SendbirdException(
                                        "Invalid token passed on from SessionHandler.onSessionTokenRequired().",
                                        800502
                                    )
                                )
                            }
                        } else if (SendbirdException.isTokenRevokeError(e.code)) {
                            "Invalid token passed on from SessionHandler.onSessionTokenRequired().".also { Logger.d(it) }
                            // A revoke error during key renewal ends the task as revoked, even
                            // mid-loop.
                            return SessionRevoked(e)
                        }
                    }
                }
            }

            // For example, three LOGI and API failures with non-session errors keep the
            // key-expired code, so this error is returned. A loop that ended with break never
            // reaches this case.
            if (retryCount >= 3 && isExpired) {
                "Max retry for updating session key has exceeded.".also { Logger.d(it) }
                return SessionRefreshError(SendbirdException("Max retry for updating session key has exceeded.", 800502))
            }

            // This is reached only after a successful key refresh broke out of the loop.
            return SessionRefreshed(true)
        }

        @Throws(SendbirdException::class)
        private fun fetchTokenFromApp(): String? {
            var newToken: String? = null
            // The task thread blocks on this lock until the app answers through onSuccess or
            // onFail, for at most the configured session-token timeout.
            val tokenLock = TimeoutLock(
                "au-ft",
                context.options.sessionTokenRefreshTimeoutSec
            )
            // These values are set from the app's callback. If the handler is null, no callback
            // runs, and await can end only through its timeout or an interruption.
            var sessionTokenRetrieved = false
            "request for new token".also { Logger.d(it) }

            sessionRefresherHandler?.fetchNewToken(object : SessionTokenRequester {
                override fun onSuccess(token: String?) {
                    Logger.d("Session token retrieved")
                    Logger.internalLog("new session token : $token")
                    sessionTokenRetrieved = true
                    newToken = token
                    tokenLock.release()
                }

                override fun onFail() {
                    Logger.d("Failed to retrieve session token")
                    sessionTokenRetrieved = false
                    tokenLock.release()
                }
            })

            try {
                "waiting for new token".also { Logger.d(it) }
                // A timeout becomes code 800500, and any other failure while waiting becomes code
                // 800502.
                tokenLock.await()
            } catch (e: TimeoutException) {
                throw SendbirdException("Timeout on getting new token.", 800500)
            } catch (e: Exception) {
                throw SendbirdException("Interrupted on getting new token.", 800502)
            } finally {
                tokenLock.shutdown()
            }

            Logger.d("fetch token success : $sessionTokenRetrieved")
            Logger.internalLog("token : $newToken")
            // onFail leaves the flag false and throws here. onSuccess with a null token returns
            // null, which refresh treats as a decline.
            if (!sessionTokenRetrieved) {
                throw SendbirdException("Failed to get access token.", 800500)
            }
            return newToken
        }

        @Throws(SendbirdException::class)
        private fun tryRefreshSessionKey(): SessionKeyInfo? {
            // The connection state is read once and decides whether LOGI is tried first.
            val connected = context.isWebSocketConnected.get()
            "connected : $connected".also { Logger.d(it) }
            var sessionKey: SessionKeyInfo? = null
            try {
                sessionKey = if (connected) {
                    refreshSessionKeyByLOGI()
                } else {
                    refreshSessionKeyByApi()
                }
            } catch (ex: SendbirdException) {
                // Falls back to the API when LOGI fails for a reason other than the session.
                if (connected && !SendbirdException.isSessionRelatedError(ex.code)) {
                    "refreshed by LOGI exception : ${Logger.getStackTraceString(ex)}".also { Logger.d(it) }
                    sessionKey = refreshSessionKeyByApi()
                } else {
                    // Session-related errors are rethrown so refresh can switch to a token fetch
                    // or key retry based on the new code.
                    throw ex
                }
            }

            return sessionKey
        }

        @Throws(SendbirdException::class)
        private fun refreshSessionKeyByLOGI(): SessionKeyInfo? {
            // This sends the current authToken, which may be a token fetched earlier in this same
            // task.
            val logiCommand = LogiCommand(authToken, expiringSession)
            Logger.d("logiCommand : $logiCommand")
            var logiResponse: ReceiveSBCommand? = null

            val lock =
                TimeoutLock("sr-rskbl", context.options.wsResponseTimeoutSec)

            // Only success values are stored. A failure still releases the lock, leaves
            // logiResponse null, and ends in the no-response exception below.
            context.requestQueue.send(true, logiCommand) { response: Response<ReceiveSBCommand> ->
                if (response is Response.Success) {
                    logiResponse = response.value
                }
                lock.release()
            }

            try {
                lock.await()
            } catch (e: TimeoutException) {
                throw SendbirdException("Timed out on receiving new session key.", 800502)
            } catch (e: InterruptedException) {
                throw SendbirdException("Interrupted on receiving new session key.", 800502)
            } finally {
                lock.shutdown()
            }

            "logiResponse : $logiResponse".also { Logger.d(it) }
            // Any response that is not a LogiEventCommand is also reported as no response.
            val logiEventCommand = logiResponse as? LogiEventCommand ?: throw SendbirdException(
                "Didn't receive any response on session key.",
                800502
            )
            return when (logiEventCommand) {
                is LogiEventCommand.Succeeded -> {
                    val loginInfo = logiEventCommand.loginInfo
                    val newKey = loginInfo.newKey
                    if (newKey != null) {
                        // A success without newKey returns null, which refresh turns into an error
                        // rather than a retry.
                        SessionKeyInfo(newKey, loginInfo.services.toList())
                    } else {
                        null
                    }
                }
                is LogiEventCommand.Failed -> {
                    val exception = logiEventCommand.exception
                    Logger.d("received error in LOGI response. $exception")
                    throw exception
                }
            }
        }

        @Throws(SendbirdException::class)
        private fun refreshSessionKeyByApi(): SessionKeyInfo? = try {
            "refreshing by api".also { Logger.d(it) }
            val currentUser = context.currentUser
                ?: throw SendbirdConnectionRequiredException("currentUser is not set when trying to refresh the session.")
            // A null handler means destroy already ran, so the request is not sent.
            val serviceList = sessionRefresherHandler?.serviceList
                ?: throw SendbirdException("Session refresher has been destroyed.(user logged out)", 800502)
            val refreshSessionKeyRequest = RefreshSessionKeyRequest(
                context.appId,
                authToken,
                serviceList,
                expiringSession,
                currentUser
            )
            // This blocks the task thread until the HTTP response arrives.
            when (val response = context.requestQueue.sendOnCurrentThread(refreshSessionKeyRequest)) {
                is Response.Success -> {
                    "refresh sessionKey by API succeeded".also { Logger.d(it) }
                    Logger.internalLog("refresh sessionKey by API succeeded : ${response.value}")
                    val responseJson = response.value.asJsonObject
                    // A missing key makes the whole function return null, without building a
                    // SessionKeyInfo.
                    val key = responseJson.getStringOrNull("key") ?: return null
                    // Service names that Service.from cannot map are dropped.
                    val services = responseJson.getAsStringList("services", emptyList()).mapNotNull { Service.from(it) }
                    SessionKeyInfo(key, services)
                }
                is Response.Failure -> {
                    Logger.d("refresh sessionKey by API failed : $response")
                    throw response.e
                }
            }
        } catch (e: Exception) {
            // SendbirdExceptions pass through unchanged, and anything else, such as a JSON error,
            // is wrapped with code 800502, so callers only catch SendbirdException.
            throw if (e is SendbirdException) e else SendbirdException(e.message, 800502)
        }

        private fun setRefreshed() {
            // Code 0 matches neither the key nor the token check.
            this.expirationCode = 0
            lastRefreshedTs.set(System.currentTimeMillis())
            "refreshed on : ${lastRefreshedTs.get()}".also { Logger.i(it) }
        }
    }
}
