/*
 * Predicate that reports whether a group channel is public by reading its flag.
 */
package com.sendbird.android.collection

import com.sendbird.android.channel.GroupChannel

internal object BaseMessageCollectionNotifyChannelDeletedIsPublicClosure : (GroupChannel) -> Boolean {
    override fun invoke(channel: GroupChannel): Boolean {
        return channel.isPublic
    }
}
