/*
 * Builds the GET that loads one window of a channel's messages. The url takes the open or group
 * channel path from the constructor flag. getParams turns the anchor and MessageListParams into
 * single query fields, and getParamsWithListValue turns the custom types into a list field. The
 * anchor is either a message id or a timestamp, so the server receives exactly one of message_id
 * or message_ts.
 */
package com.sendbird.android.internal.network.commands.api.message

import com.sendbird.android.internal.network.client.OkHttpType
import com.sendbird.android.internal.network.commands.GetRequest
import com.sendbird.android.internal.network.commands.api.API
import com.sendbird.android.internal.utils.Either
import com.sendbird.android.internal.utils.urlEncodeUtf8
import com.sendbird.android.params.MessageListParams

/**
 * GET of a channel's messages around a message id ([Either.Left]) or a timestamp ([Either.Right]):
 * as many before and after as the params ask for; [parentMessageId] > 0 loads that message's thread.
 */
class GetMessageListRequest(
    isOpenChannel: Boolean,
    channelUrl: String,
    private val parentMessageId: Long,
    private val idOrTimestamp: Either<Long, Long>,
    private val messageListParams: MessageListParams,
    private val checkingContinuousMessages: Boolean = false,
    override val okHttpType: OkHttpType = OkHttpType.DEFAULT,
) : GetRequest {
    /**
     * Computed once at construction, so the channel kind and url are fixed for the life of the
     * request.
     */
    override val url: String = String.format(
        (if (isOpenChannel) API.OPENCHANNELS_CHANNELURL_MESSAGES else API.GROUPCHANNELS_CHANNELURL_MESSAGES).publicUrl(),
        channelUrl.urlEncodeUtf8(),
    )

    /** Back-sync pages are not logged. */
    override val logEnabled: Boolean get() = okHttpType != OkHttpType.BACK_SYNC

    override fun getParams(): Map<String, String> {
        val params = LinkedHashMap<String, String>()
        // Exactly one anchor key is written: Left(42) gives message_id=42, and Right(1000) gives
        // message_ts=1000.
        when (idOrTimestamp) {
            is Either.Left -> params["message_id"] = idOrTimestamp.value.toString()
            is Either.Right -> params["message_ts"] = idOrTimestamp.value.toString()
        }
        params["prev_limit"] = messageListParams.previousResultSize.toString()
        params["next_limit"] = messageListParams.nextResultSize.toString()
        params["include"] = messageListParams.isInclusive.toString()
        params["reverse"] = messageListParams.isReverse.toString()
        // Zero or a negative id means no thread, so the key is left out and the channel's own
        // messages load; 7 adds parent_message_id=7.
        if (parentMessageId > 0L) params["parent_message_id"] = parentMessageId.toString()
        if (checkingContinuousMessages) params["checking_continuous_messages"] = "true"
        return params
    }

    /**
     * A null customTypes adds nothing, so no custom_types field is sent.
     */
    override fun getParamsWithListValue(): Map<String, Collection<String>> =
        messageListParams.customTypes?.let { mapOf("custom_types" to it) } ?: emptyMap()
}
