// Stand-in for the chat SDK's internal RequestQueue (SDK core not in the tree): runs the SDK's REST
// request classes one after another against the in-memory chat service (StandInApi) and hands back
// the JSON reply; only the members the in-tree SDK parts use.
package com.sendbird.android.internal.network

import com.google.gson.JsonObject
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.internal.network.commands.ApiRequest
import com.sendbird.android.internal.utils.Response
import java.util.concurrent.Callable
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future

open class RequestQueue {
    private val executor: ExecutorService = Executors.newSingleThreadExecutor { r ->
        Thread(r, "sb-request-queue").apply { isDaemon = true }
    }

    /** Sends the request on the queue's thread; the future holds the reply or the error. */
    fun send(request: ApiRequest): Future<Response<JsonObject>> = send(request, null as String?)

    /** As [send]; [requestId] names a message request so it can be matched to its reply. */
    @Suppress("UNUSED_PARAMETER")
    fun send(request: ApiRequest, requestId: String?): Future<Response<JsonObject>> =
        executor.submit(Callable { sendOnCurrentThread(request) })

    /** Sends the request and calls [handler] with the result on the queue's thread. */
    fun send(request: ApiRequest, handler: ((Response<JsonObject>) -> Unit)?) {
        executor.submit {
            val response = sendOnCurrentThread(request)
            handler?.invoke(response)
        }
    }

    /** Runs the request on the caller's thread. */
    fun sendOnCurrentThread(request: ApiRequest): Response<JsonObject> = try {
        StandInApi.handle(request)
    } catch (e: SendbirdException) {
        Response.Failure(e)
    } catch (e: Exception) {
        Response.Failure(SendbirdException(e, SendbirdException.ERR_MALFORMED_DATA))
    }

    /** The context this queue serves (set by the context); realtime replies are built with it. */
    @Volatile var context: com.sendbird.android.internal.main.SendbirdContext? = null

    /**
     * Sends a realtime command on the queue's thread and hands [handler] the server's reply;
     * [ackRequired] says whether the command waits for one.
     */
    @Suppress("UNUSED_PARAMETER")
    fun send(
        ackRequired: Boolean,
        command: com.sendbird.android.internal.network.commands.ws.SendSBCommand,
        handler: ((Response<com.sendbird.android.internal.network.commands.ws.ReceiveSBCommand>) -> Unit)?
    ) {
        executor.submit {
            val response = try {
                Response.Success(StandInApi.handleCommand(context, command))
            } catch (e: SendbirdException) {
                Response.Failure(e)
            }
            handler?.invoke(response)
        }
    }

    fun shutdown() {
        executor.shutdownNow()
    }
}
