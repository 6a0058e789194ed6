/*
 * For each poll, loads the message it points to from the channel's store. The message is written
 * back only when it is a user message that the poll changed.
 */
package com.sendbird.android.internal.message

import com.sendbird.android.message.UserMessage
import com.sendbird.android.poll.Poll

internal class SqlcipherMessageDaoImplUpdatePollToMessagesClosure(
    private val polls: List<Poll>,
    private val messageDao: SqlcipherMessageDaoImpl,
    private val channelUrl: String,
) : Function0<Unit> {
    override fun invoke() {
        polls.forEach { poll ->
            val message = messageDao.get(channelUrl, poll.messageId)
            // A missing or non-user message, or a poll that applyPoll reports as unchanged, causes
            // no write.
            if (message is UserMessage && message.applyPoll(poll)) {
                messageDao.upsert(channelUrl, message)
            }
        }
    }
}
