package com.app.dream11.chat.reaction

import com.app.dream11.chat.chatflowstates.BaseChatFlowState
import com.app.dream11.utils.FlowStates

/**
 * Opens the sheet listing every reaction on one message: the message, its channel and sender, the
 * reactions with the users who gave them, and whether the channel is a DM.
 */
class ChatReactionViewAllBottomSheetFlowState(
    val messageId: Long,
    val channelUrl: String,
    val senderId: String,
    val reactionModelList: ArrayList<ChatReactionModel>,
    val isDMChannel: Boolean,
) : BaseChatFlowState(channelUrl, FlowStates.CHAT_REACTION_VIEW_ALL, null, null)
