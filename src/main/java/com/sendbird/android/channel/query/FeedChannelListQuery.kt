/*
 * Pages through feed channels from the server. next rejects overlapping calls with the loading
 * flag and returns an empty list once hasNext is false. Otherwise it runs nextBlocking on a new
 * thread and delivers the list or error through runOnThreadOption. Each nextBlocking call sends
 * the current token and stores the server's next token, so successive calls walk the pages in
 * order. toJson and copy carry the token and hasNext along with the params.
 */
package com.sendbird.android.channel.query

import com.sendbird.android.channel.ChannelType
import com.sendbird.android.channel.FeedChannel
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.exception.SendbirdQueryInProgressException
import com.sendbird.android.handler.FeedChannelsCallbackHandler
import com.sendbird.android.internal.channel.ChannelManager
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.network.commands.api.query.channel.GetFeedChannelListRequest
import com.sendbird.android.internal.utils.Response
import com.sendbird.android.internal.utils.addIfNonNull
import com.sendbird.android.internal.utils.getAsJsonObjectList
import com.sendbird.android.internal.utils.getLongOrNull
import com.sendbird.android.internal.utils.getStringOrDefault
import com.sendbird.android.internal.utils.runOnThreadOption
import com.sendbird.android.params.FeedChannelListQueryParams
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import kotlin.concurrent.thread

class FeedChannelListQuery internal constructor(
    private val context: SendbirdContext,
    private val channelManager: ChannelManager,
    internal val params: FeedChannelListQueryParams
) {
    /**
     * Read under the lock in isLoading and next, but cleared from the worker thread, so it is
     * volatile.
     */
    @Volatile
    private var loading = false

    /**
     * Starts empty and is sent unchanged on the first request.
     */
    internal var token = ""
    var hasNext = true
        internal set
    val limit = params.limit
    val includeEmpty = params.includeEmpty

    fun isLoading(): Boolean {
        synchronized(this) { return loading }
    }

    internal fun toJson(): JsonElement {
        return JsonObject().apply {
            addProperty("token", token)
            addProperty("has_next", hasNext)
            add("params", params.toJson())
        }
    }

    /**
     * The params are copied and the token and hasNext are carried over, so the copy resumes from
     * the same page.
     */
    internal fun copy(params: FeedChannelListQueryParams = this.params): FeedChannelListQuery {
        return FeedChannelListQuery(context, channelManager, params.copy()).also {
            it.token = token
            it.hasNext = hasNext
        }
    }

    fun next(handler: FeedChannelsCallbackHandler) {
        synchronized(this) {
            // A call made while a page is loading gets a SendbirdQueryInProgressException and a
            // null list.
            if (loading) {
                runOnThreadOption(handler) {
                    SendbirdQueryInProgressException().also { e ->
                        Logger.w(e.message)
                    }.let { e ->
                        it.onResult(null, e)
                    }
                }
                return
            }

            // An exhausted query answers with an empty list and no error, without a request.
            if (!hasNext) {
                runOnThreadOption(handler) { it.onResult(emptyList(), null) }
                return
            }

            // Set inside the lock before the thread starts, so a second caller already sees it.
            loading = true

            thread {
                try {
                    nextBlocking()
                } catch (e: SendbirdException) {
                    // The flag is cleared before the callback, so the handler can call next again.
                    loading = false
                    runOnThreadOption(handler) { it.onResult(null, e) }
                    return@thread
                }.also {
                    // On success the flag is likewise cleared before the list is delivered.
                    loading = false
                }.let {
                    runOnThreadOption(handler) { cb ->
                        cb.onResult(it, null)
                    }
                }
            }
        }
    }

    @Throws(SendbirdException::class)
    internal fun nextBlocking(): List<FeedChannel> {
        Logger.dev(">> FeedChannelListQuery::nextBlocking()")
        val response = context.requestQueue.send(
            GetFeedChannelListRequest(token, limit, includeEmpty, context.currentUser)
        ).get()

        return when (response) {
            is Response.Success -> {
                val json = response.value as JsonObject
                // For example, next "abc" stores "abc" and keeps hasNext true; an empty or missing
                // next sets hasNext to false and stores "".
                json.getStringOrDefault("next", "").also {
                    if (it.isEmpty()) {
                        hasNext = false
                    }
                    token = it
                }

                // The response's ts value is added to each channel JSON before the channels are
                // created from it.
                val now = json.getLongOrNull("ts")
                json.getAsJsonObjectList("channels", emptyList()).apply {
                    forEach { channel ->
                        channel.addIfNonNull("ts", now)
                    }
                }.let {
                    channelManager.channelCacheManager.createChannels(ChannelType.FEED, it, false, true)
                }.mapNotNull {
                    if (it is FeedChannel) {
                        it
                    } else {
                        null
                    }
                }
            }
            is Response.Failure -> {
                // The failure is thrown so that next reports it through its catch block.
                throw response.e
            }
        }
    }

    fun belongsTo(channel: FeedChannel): Boolean {
        // With includeEmpty false, a channel without a last message is rejected; with includeEmpty
        // true, every channel is accepted.
        if (!includeEmpty && channel.lastMessage == null) {
            Logger.dev("++ Channel's empty state doesn't match")
            return false
        }

        return true
    }
}
