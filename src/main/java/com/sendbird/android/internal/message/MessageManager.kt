package com.sendbird.android.internal.message

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.internal.utils.Either
import com.sendbird.android.params.MessageListParams

/** Loads a channel's messages from the chat server. */
internal interface MessageManager {
    /**
     * Loads, on the calling thread, the messages of [channel] around a message id ([Either.Left])
     * or a timestamp ([Either.Right]), as many before and after as [params] ask for.
     */
    @Throws(SendbirdException::class)
    fun getMessagesBlocking(
        channel: BaseChannel,
        idOrTimestamp: Either<Long, Long>,
        params: MessageListParams,
    ): GetMessagesResult
}
