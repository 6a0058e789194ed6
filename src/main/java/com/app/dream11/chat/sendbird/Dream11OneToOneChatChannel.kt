/*
 * One-to-one chat channel that picks out the other participant when it is built and again after
 * each refresh. Its title, picture and opponent state checks all read from that user. With fewer
 * than two members the opponent is null, so these fall back to an empty string or false.
 */
package com.app.dream11.chat.sendbird

import com.app.dream11.chat.ISendbirdDataExtractor
import com.app.dream11.chat.interfaces.IGroupUser
import com.app.dream11.chat.interfaces.IOneToOneChatChannel
import com.app.dream11.chat.isOneOnOneChat
import com.app.dream11.chat.isOnOnOneGhostChannel
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.user.MemberState

class Dream11OneToOneChatChannel(
    groupChatChannel: GroupChannel,
    dataExtractor: ISendbirdDataExtractor
) : BaseChatChannel(groupChatChannel, dataExtractor), IOneToOneChatChannel {

    /**
     * Stays null when the channel has fewer than two members. It is reassigned on every refresh,
     * so readers see the latest member list.
     */
    private var opponentUser: IGroupUser? = null

    init {
        initializeOpponent()
    }

    override fun getOpponent(): IGroupUser? = opponentUser

    override fun amInInvitedState(): Boolean = groupChannel.myMemberState == MemberState.INVITED

    override fun amInJoinedState() = groupChannel.myMemberState == MemberState.JOINED

    override fun isOpponentInInvitedState() = opponentUser?.isMemberInvited() ?: false

    override fun isOpponentInJoinedState()= opponentUser?.getHasMemberJoined() ?: false

    override fun isDM() = groupChannel.isOneOnOneChat()

    /**
     * A direct chat never reports the user as an operator, whatever the channel role is.
     */
    override val isUserOperator get() = false

    private fun initializeOpponent() {
        // Only the first two members are checked. With members [me, B] the opponent is B; with [A,
        // me] it is A; with a single member it is null.
        opponentUser = if (groupChannel.members.size >= 2) {
            val userInList = dataExtractor.getGroupUser(groupChannel.members[0])
            if (userInList.isCurrentUser()) {
                dataExtractor.getGroupUser(groupChannel.members[1])
            }
            else {
                userInList
            }
        } else null
    }

    override val channelName: String get() = getOpponent()?.getTeamName() ?: ""

    override val channelProfileUrl: String get() = getOpponent()?.getProfilePicUrl() ?: ""

    override fun isGhostChannel() = groupChannel.isOnOnOneGhostChannel()

    private fun reinitializeData() {
        initializeOpponent()
    }

    /**
     * Finds the opponent again once the refresh emits, then passes the emitted value through
     * unchanged.
     */
    override fun refresh() = refreshChannel().map {
        reinitializeData()
        it
    }
}
