/*
 * Runs a cancellable sync against the server and tracks its lifecycle: CREATED, then RUNNING,
 * ending in DONE or DISPOSED. Subclasses implement run and call requestOrThrow for each request.
 * That method sends the request on the context's request queue and blocks for the reply. It throws
 * InterruptedException if the sync stopped before or during the request. A shared lock orders
 * sending against lifecycle changes, so dispose() can cancel whichever request is in flight.
 */
package com.sendbird.android.internal.caching.sync

import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.internal.channel.ChannelManager
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.network.commands.ApiRequest
import com.sendbird.android.internal.utils.Response
import com.google.gson.JsonObject
import java.util.concurrent.Future

internal abstract class BaseSync<T>(
    val context: SendbirdContext,
    val channelManager: ChannelManager
) {
    /**
     * Holds the in-flight request so dispose() can cancel it; it is null between requests.
     */
    private var future: Future<Response<JsonObject>>? = null
    /**
     * Guards lifecycle writes and the send, so a sync cannot start a new request after dispose()
     * has taken the lock.
     */
    private val liveLock = Object()
    protected var lifeCycle = SyncLifeCycle.CREATED
        private set

    @Throws(InterruptedException::class)
    protected fun requestOrThrow(apiRequest: ApiRequest): Response<JsonObject> {
        Logger.dev("$tag requestOrThrow")
        synchronized(liveLock) {
            if (shouldContinueLoading().not()) {
                throw InterruptedException("Loading.. ${this@BaseSync} is disposed before completed. (request=$apiRequest)")
            }
            future = context.requestQueue.send(apiRequest)
        }
        // Blocks outside the lock so dispose() can still run. If dispose() cleared the future
        // first, the null becomes InterruptedException; if it cancelled the future, get() throws
        // instead.
        val response = future?.get()
            ?: throw InterruptedException("${this@BaseSync} is disposed, future cleared before get(). (request=$apiRequest)")
        future = null
        // Re-checked after the reply, so a response that arrives after disposal is discarded
        // rather than returned.
        if (shouldContinueLoading().not()) {
            throw InterruptedException("${this@BaseSync} is disposed, response discarded (request=$apiRequest)")
        }
        return response
    }

    @Throws(SendbirdException::class) abstract fun run(handler: RunLoopHandler<T>?)

    @Throws(SendbirdException::class)
    open fun shouldContinueLoading(): Boolean = checkValid().let { lifeCycle == SyncLifeCycle.RUNNING }

    internal val isDisposed: Boolean get() = lifeCycle == SyncLifeCycle.DISPOSED
    internal val isDone: Boolean get() = lifeCycle == SyncLifeCycle.DONE
    internal val isRunning: Boolean get() = lifeCycle == SyncLifeCycle.RUNNING
    internal val isCreated: Boolean get() = lifeCycle == SyncLifeCycle.CREATED
    internal val isReady: Boolean get() = isCreated || isRunning

    internal fun resetLifecycle() = changeLifecycle(SyncLifeCycle.CREATED)

    /**
     * Setting the current state again does nothing. Once DONE or DISPOSED, a change is logged and
     * dropped, so resetLifecycle() after dispose() leaves the sync DISPOSED.
     */
    protected fun changeLifecycle(lifeCycle: SyncLifeCycle) {
        synchronized(liveLock) {
            if (this.lifeCycle != lifeCycle) {
                if (isDone || isDisposed) {
                    Logger.d("Already finished(${this.lifeCycle}). Can't change to $lifeCycle.")
                } else {
                    this.lifeCycle = lifeCycle
                }
            }
        }
    }

    /**
     * Sets the state before cancelling, so a thread woken by the cancel sees DISPOSED on its next
     * lifecycle check.
     */
    internal fun dispose() {
        Logger.dev("$tag disposing $this. future: $future")
        changeLifecycle(SyncLifeCycle.DISPOSED)
        future?.cancel(true)
        future = null
    }

    // Throws once the sync has finished or been disposed.
    @Throws(SendbirdException::class)
    protected open fun checkValid() {
        Logger.dev(">> BaseSync::checkValid()")
        if (isDone || isDisposed) {
            throw SendbirdException(
                "Already finished($lifeCycle).",
                800100
            )
        }
    }

    open val tag: String
        get() = ""

    protected enum class SyncLifeCycle {
        DISPOSED,
        CREATED,
        RUNNING,
        DONE
    }

    /**
     * Callback handed to run; as a fun interface it can be written as a lambda.
     */
    internal fun interface RunLoopHandler<T> {
        fun onNext(item: T)
    }

    /**
     * Appears in requestOrThrow's exception messages and dispose()'s log line.
     */
    override fun toString(): String {
        return "BaseSync(future=$future, lifeCycle=$lifeCycle)"
    }
}
