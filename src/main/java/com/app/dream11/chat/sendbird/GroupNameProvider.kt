/*
 * Builds a channel title. A group chat uses the channel's own name, and a one-on-one chat with at
 * least two members uses the other participant's team name. Any other channel gets an empty
 * string.
 */
package com.app.dream11.chat.sendbird

import com.app.dream11.chat.ISendbirdDataExtractor
import com.app.dream11.chat.isGroupChat
import com.app.dream11.chat.isOneOnOneChat
import com.sendbird.android.channel.GroupChannel

internal class GroupNameProvider(
    private val groupChannel: GroupChannel,
    private val dataExtractor: ISendbirdDataExtractor
) : () -> String {
    override fun invoke(): String {
        return when {
            groupChannel.isGroupChat() -> {
                groupChannel.name
            }
            // The group check runs first. Here, if members[0] is the current user, the team name
            // of members[1] is used instead.
            groupChannel.isOneOnOneChat() && groupChannel.members.size >= 2 -> {
                val sender = dataExtractor.getGroupUser(groupChannel.members[0])
                if (!sender.isCurrentUser())
                    sender.getTeamName()
                else
                    dataExtractor.getGroupUser(groupChannel.members[1]).getTeamName()
            }
            else -> {
                ""
            }
        }
    }
}
