/*
 * Group chat channel whose title and picture come from provider functions evaluated lazily, and
 * whose operator flag comes from the current user's role in the channel.
 */
package com.app.dream11.chat.sendbird

import com.app.dream11.chat.ISendbirdDataExtractor
import com.app.dream11.chat.interfaces.IGroupChatChannel
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.channel.Role

class Dream11GroupChatChannel(
    groupChannel: GroupChannel,
    dataExtractor: ISendbirdDataExtractor
) : BaseChatChannel(groupChannel, dataExtractor), IGroupChatChannel {

    /**
     * Each lazy value is computed once, on first read, from the constructor's channel and then
     * cached, so a later refresh does not recompute it.
     */
    private val profilePicToShow : String by lazy(initializer = ProfilePicUrlProvider(groupChannel, dataExtractor))
    private val groupName : String by lazy(initializer = GroupNameProvider(groupChannel, dataExtractor))

    override val channelName get() = groupName

    override val channelProfileUrl get() = profilePicToShow

    override val isUserOperator get() = groupChannel.myRole == Role.OPERATOR

    override fun refresh() = refreshChannel()

}
