/*
 * Keeps the current login session and its background refresher, driven by connection commands
 * arriving through onEvent. An authenticating command drops any old session, loads one for the
 * user from the stored key prefs and builds a refresher with the auth token. An authenticated
 * command then stores the received key and services in that session, and a logout clears both and
 * wipes the stored keys. The refresher calls back into this object to apply new keys, ask the app
 * for a token and report outcomes to the internal and app session handlers. Creating and clearing
 * the session and refresher run under a lock on this object.
 */
package com.sendbird.android.internal.network.session

import com.sendbird.android.handler.SessionHandler
import com.sendbird.android.handler.SessionTokenRequester
import com.sendbird.android.internal.constant.Service
import com.sendbird.android.internal.eventdispatcher.EventListener
import com.sendbird.android.internal.handler.InternalSessionHandler
import com.sendbird.android.internal.handler.SessionRefresherHandler
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.network.commands.Command
import com.sendbird.android.internal.network.commands.internal.AuthApiFailedCommand
import com.sendbird.android.internal.network.commands.internal.AuthenticatedCommand
import com.sendbird.android.internal.network.commands.internal.AuthenticatingCommand
import com.sendbird.android.internal.network.commands.internal.ExternalDisconnectedCommand
import com.sendbird.android.internal.network.commands.internal.InternalDisconnectedCommand
import com.sendbird.android.internal.network.commands.internal.LogoutCommand
import com.sendbird.android.internal.network.commands.internal.ReconnectingCommand
import com.sendbird.android.internal.network.commands.ws.SessionExpiredCommand
import com.sendbird.android.internal.network.connection.LogoutReason
import com.sendbird.android.internal.utils.LineTimeLogger
import com.sendbird.android.internal.utils.runOnThreadOption
import java.util.concurrent.Future

internal class SessionManagerImpl(private val context: SendbirdContext) : SessionManager,
    EventListener, SessionRefresherHandler {
    init {
        LineTimeLogger.add("ssm1")
    }
    /**
     * Built during construction, so the context must already hold an application context; the !!
     * throws otherwise.
     */
    private val sessionKeyPrefs = SessionKeyPrefs(context.applicationContext!!)

    init {
        LineTimeLogger.add("ssm2")
    }

    private var sessionHandler: SessionHandler? = null
    /**
     * When set, it hears of refresh results before the app's sessionHandler does.
     */
    var internalSessionHandler: InternalSessionHandler? = null

    override var session: Session? = null

    private var sessionRefresher: SessionRefresher? = null

    override val sessionKey: String?
        get() = session?.sessionKey

    override fun getServiceList(): List<Service> =
        session?.services ?: emptyList()

    override val hasSavedSessionKey: Boolean
        get() = sessionKeyPrefs.savedKey() != null

    /**
     * False when there is no session or the session's services lack Chat.
     */
    override val useWebSocket: Boolean
        get() = session?.services?.contains(Service.Chat) == true

    override fun setSessionHandler(sessionHandler: SessionHandler?) {
        this.sessionHandler = sessionHandler
    }

    override fun refreshSession(delay: Int): Future<SessionRefreshResult?>? {
        Logger.dev("refreshSession: $delay, session null: ${session == null}.")
        // Returns null until an authenticating command has created a refresher, and again after a
        // logout has cleared it.
        return sessionRefresher?.submitRefreshTask(delay, System.currentTimeMillis())
    }

    private fun logoutSession(reason: LogoutReason) {
        Logger.d(">> SessionManagerImpl::logoutSession($reason)")
        // A revoked token passes false to the refresher's destroy; every other reason passes true.
        clearSession(interruptRefresher = reason != LogoutReason.SESSION_TOKEN_REVOKED)
        sessionKeyPrefs.clearAll()
    }

    override fun onEvent(command: Command, completionHandler: () -> Unit) {
        Logger.dev("onEvent(command: $command)")
        when (command) {
            is AuthenticatedCommand -> {
                Logger.dev("AuthenticationCommand ${command::class.java}")
                Logger.d(
                    "_____ connected session=${session != null}"
                )
                // Without a session key the completion handler is not invoked.
                val key = command.sessionKey ?: return
                // If no session exists yet, the key is dropped, but the completion handler below
                // still runs.
                SessionKeyInfo(key, command.services).let { session?.setSessionKey(it) }
            }
            is AuthenticatingCommand -> createNewSession(command)
            is LogoutCommand -> logoutSession(command.reason)
            is AuthApiFailedCommand -> {}
            is ReconnectingCommand -> {}
            ExternalDisconnectedCommand -> {}
            is InternalDisconnectedCommand -> {}
            is SessionExpiredCommand -> refreshSession(command.reason)
        }
        // Reached by every branch except the early return above when the session key is missing.
        completionHandler()
    }

    private fun clearSession(interruptRefresher: Boolean) {
        // Java monitors are reentrant, so this is also safe to enter from inside the lock held by
        // createNewSession.
        synchronized(this@SessionManagerImpl) {
            Logger.d("clearSession(interruptRefresher=$interruptRefresher)")
            session = null
            sessionRefresher?.destroy(interruptRefresher)
            sessionRefresher = null
        }
    }

    private fun createNewSession(auth: AuthenticatingCommand) {
        synchronized(this@SessionManagerImpl) {
            Logger.d("createNewSession: ${auth.userId}")
            // The old refresher is destroyed before its replacement is built, so two refreshers
            // never coexist.
            clearSession(interruptRefresher = true)

            session = Session.loadFromCache(auth.userId, sessionKeyPrefs)
            // The third argument records whether an app session handler was set at this moment;
            // setting one later does not change it for this refresher.
            sessionRefresher = SessionRefresherImpl(
                context,
                auth.authToken,
                sessionHandler != null,
                this
            )
        }
    }

    /** [SessionRefresherHandler] **/

    override fun onNewSession(sessionKeyInfo: SessionKeyInfo): Boolean =
        session?.setSessionKey(sessionKeyInfo) ?: false

    override fun fetchNewToken(sessionTokenRequester: SessionTokenRequester) {
        Logger.d("fetchNewToken")
        // Token requests go only to the app's handler, never to internalSessionHandler.
        runOnThreadOption(sessionHandler) { it.onSessionTokenRequired(sessionTokenRequester) }
    }

    override fun onRefreshSessionTaskFinished(refreshResult: SessionRefreshResult) {
        Logger.d("onUpdateSessionTaskFinished: $refreshResult")

        when (refreshResult) {
            is SessionRefreshed -> {
                // Later successful refreshes notify no handler; only the first one does.
                if (refreshResult.firstRefresh) {
                    internalSessionHandler?.onSessionRefreshed()
                    runOnThreadOption(sessionHandler) { it.onSessionRefreshed() }
                }
            }
            is SessionRefreshError -> {
                // Every refresh error reaches both handlers, internal first.
                internalSessionHandler?.onSessionError(refreshResult.error)
                runOnThreadOption(sessionHandler) { it.onSessionError(refreshResult.error) }
            }
            is SessionRevoked -> {
                // The app hears of the close only through this callback, so if
                // internalSessionHandler is null or never calls it, the app is not told.
                internalSessionHandler?.onSessionClosed {
                    runOnThreadOption(sessionHandler) { it.onSessionClosed() }
                }
            }
        }
    }
}
