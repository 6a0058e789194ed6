/*
 * Builds a channel picture URL with the same branch order as the title logic. A group chat uses
 * the cover URL, and a one-on-one chat with two or more members uses the other member's profile
 * picture. Otherwise the result is an empty string.
 */
package com.app.dream11.chat.sendbird

import com.app.dream11.chat.ISendbirdDataExtractor
import com.app.dream11.chat.isGroupChat
import com.app.dream11.chat.isOneOnOneChat
import com.sendbird.android.channel.GroupChannel

internal class ProfilePicUrlProvider(
    private val groupChannel: GroupChannel,
    private val dataExtractor: ISendbirdDataExtractor
) : () -> String {
    override fun invoke(): String {
        return when {
            groupChannel.isGroupChat() -> {
                groupChannel.coverUrl
            }
            groupChannel.isOneOnOneChat() && groupChannel.members.size >= 2 -> {
                val sender = dataExtractor.getGroupUser(groupChannel.members[0])
                if (!sender.isCurrentUser())
                    // In either one-on-one branch, a missing profile picture becomes an empty
                    // string, so this branch never returns null.
                    sender.getProfilePicUrl() ?: ""
                else
                    dataExtractor.getGroupUser(groupChannel.members[1]).getProfilePicUrl() ?: ""
            }
            else -> {
                ""
            }
        }
    }
}
