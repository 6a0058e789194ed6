/*
 * Holds the creation time, last message, name and URL copied from a GroupChannel.
 */
package com.sendbird.android.internal.channel

import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.message.BaseMessage

internal data class GroupChannelSortData(
    val createdAt: Long,
    val lastMessage: BaseMessage?,
    val name: String,
    val url: String
) {
    /**
     * Prints the last message through summarizedToString instead of in its full form, or null when
     * there is none.
     */
    override fun toString(): String {
        return "GroupChannelSortData(createdAt=$createdAt, " +
                "lastMessage=${lastMessage?.summarizedToString()}, " +
                "name='$name', url='$url')"
    }

    companion object {
        /**
         * Reads each property once at call time, so later reassignments on the channel are not
         * reflected.
         */
        fun from(groupChannel: GroupChannel): GroupChannelSortData {
            return GroupChannelSortData(
                createdAt = groupChannel.createdAt,
                lastMessage = groupChannel.lastMessage,
                name = groupChannel.name,
                url = groupChannel.url
            )
        }
    }
}
