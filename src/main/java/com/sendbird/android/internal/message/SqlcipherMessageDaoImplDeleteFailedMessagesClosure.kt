/*
 * Deletes each failed message from the channel's store. It returns the request ids, in input
 * order, of only those messages for which deleteFailedMessage returned true.
 */
package com.sendbird.android.internal.message

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.message.BaseMessage

internal class SqlcipherMessageDaoImplDeleteFailedMessagesClosure(
    private val messages: List<BaseMessage>,
    private val messageDao: SqlcipherMessageDaoImpl,
    private val channel: BaseChannel,
) : Function0<List<String>> {
    override fun invoke(): List<String> =
        messages.filter { messageDao.deleteFailedMessage(channel, it) }.map { it.requestId }
}
