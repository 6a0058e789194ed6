package com.sendbird.android.message.query

import com.sendbird.android.channel.ChannelType
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.PinnedMessagesHandler
import com.sendbird.android.internal.channel.ChannelManager
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.network.commands.api.query.message.GetPinnedMessageListRequest
import com.sendbird.android.internal.utils.getAsJsonObjectList
import com.sendbird.android.internal.utils.getJsonObjectOrDefault
import com.sendbird.android.internal.utils.getStringOrDefault
import com.sendbird.android.internal.utils.runOnThreadOption
import com.sendbird.android.internal.utils.Response
import com.sendbird.android.message.MessageFactory
import com.sendbird.android.message.PinnedMessage
import com.sendbird.android.params.PinnedMessageListQueryParams
import com.sendbird.android.params.common.MessagePayloadParams
import com.google.gson.JsonObject

/**
 * The `PinnedMessageListQuery` class retrieves a list of the pinned messages based on the [PinnedMessageListQueryParams] specified.
 *
 * You can retrieve the pinned messages by using [PinnedMessageListQuery.next] method.
 */
public class PinnedMessageListQuery(
    private val context: SendbirdContext,
    private val channelManager: ChannelManager,
    params: PinnedMessageListQueryParams
) {
    /**
     * The type of channel.
     */
    public val channelType: ChannelType = params.channelType

    /**
     * The URL of the channel the query intends to retrieve messages of.
     */
    public val channelUrl: String = params.channelUrl

    /**
     * Kept private; the public getter hands out copies, so callers cannot change the params later
     * requests send.
     */
    private val payloadParams: MessagePayloadParams? = params.messagePayloadParams

    /**
     * Gets the [MessagePayloadParams] object which has a set of properties that defines the payload returned from the server.
     */
    public val messagePayloadParams: MessagePayloadParams? get() = payloadParams?.copy()

    /**
     * Indicates if this object is currently loading a value.
     */
    @get:Synchronized
    public var isLoading: Boolean = false
        private set

    /**
     * Indicates whether the `message.poll` details should be included in the pinned message response.
     */
    public val includePollDetails: Boolean? = params.includePollDetails

    /**
     * Empty means "first page"; each success replaces it with the server's "next" cursor.
     */
    private var token = ""

    /**
     * Indicates whether the object can load more [PinnedMessage]s.
     */
    public var hasNext: Boolean = true
        private set

    /**
     * Indicates the number of [PinnedMessage]s the query intends to retrieve in one request.
     */
    public val limit: Int? = params.limit

    /**
     * Retrieves a list of the pinned messages based on the values of the properties of this query.
     */
    @Synchronized
    public fun next(handler: PinnedMessagesHandler) {
        // Checked before the loading flag is touched, so an unsupported channel type leaves the
        // query state unchanged.
        if (channelType == ChannelType.OPEN) {
            runOnThreadOption(handler) {
                it.onResult(null, SendbirdException("OpenChannel is not supported from PinnedMessageListQuery", 800111))
            }
            return
        }

        // A call made while a request is pending fails at once and is not queued.
        if (isLoading) {
            runOnThreadOption(handler) {
                it.onResult(null, SendbirdException("Query in progress.", 800170))
            }
            return
        }

        // Once the last page is loaded, no request is sent and the handler gets an empty list with
        // no error.
        if (!hasNext) {
            runOnThreadOption(handler) { it.onResult(emptyList(), null) }
            return
        }

        // Set before sending and cleared in both outcomes, so only one request is ever in flight.
        isLoading = true

        context.requestQueue.send(
            GetPinnedMessageListRequest(
                channelType,
                channelUrl,
                token,
                limit,
                messagePayloadParams,
                includePollDetails
            )
        ) { response ->
            when (response) {
                is Response.Success -> {
                    val resp = response.value
                    // A missing or empty "next" ends paging.
                    token = resp.getStringOrDefault("next", "")
                    if (token.isEmpty()) {
                        hasNext = false
                    }

                    // Entries without "message" or that the factory cannot build are dropped, so a
                    // page can hold fewer items than limit.
                    val list = resp.getAsJsonObjectList("pinned_messages", emptyList())
                        .mapNotNull { jsonObj ->
                            jsonObj.getJsonObjectOrDefault("message", JsonObject())
                                .let { MessageFactory.createMessage(context, channelManager, it, channelUrl, channelType) }
                                ?.let {
                                    PinnedMessage(it)
                                }
                        }

                    // Cleared before the handler runs, so the handler can call next again straight
                    // away.
                    isLoading = false

                    runOnThreadOption(handler) { it.onResult(list, null) }
                }
                is Response.Failure -> {
                    isLoading = false
                    // Token and hasNext stay as they were, so the next call retries the same page.
                    runOnThreadOption(handler) { it.onResult(null, response.e) }
                }
            }
        }
    }
}
