/*
 * Reads a group channel's message offset timestamp, which may be null, as a function object.
 */
package com.sendbird.android.internal.message

import com.sendbird.android.channel.GroupChannel

internal object SqlcipherMessageDaoImplLoadMessagesOffsetClosure : Function1<GroupChannel, Long?> {
    override fun invoke(receiver: GroupChannel): Long? = receiver.messageOffsetTimestamp
}
