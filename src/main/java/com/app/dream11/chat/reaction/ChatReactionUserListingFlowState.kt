package com.app.dream11.chat.reaction

import com.app.dream11.chat.chatflowstates.BaseChatFlowState
import com.app.dream11.utils.FlowStates

/**
 * Opens one page of users who reacted to a message: the reactions it lists (one key, or all of
 * them in a DM), the message, its channel and sender.
 */
class ChatReactionUserListingFlowState(
    val reactions: ArrayList<ChatReactionModel>,
    val messageId: Long,
    val channelUrl: String,
    val senderId: String,
    val isDM: Boolean,
) : BaseChatFlowState(channelUrl, FlowStates.CHAT_REACTION_USER_LISTING, null, null)
