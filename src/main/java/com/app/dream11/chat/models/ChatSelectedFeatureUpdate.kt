package com.app.dream11.chat.models

import com.app.dream11.core.event.EventType
import com.app.dream11.model.FeatureUpdate

/**
 * Posted (CURRENT_SELECTED_CHAT) when a chat window with the retention thumbnail closes: the
 * channel, its picture, its type ("DM" or "GROUP_CHAT") and how it was closed (1 back button,
 * 2 minimised).
 */
class ChatSelectedFeatureUpdate(
    val channelUrl: String,
    val profilePic: String?,
    val chatType: String,
    val chatCloseSelection: Int
) : FeatureUpdate(EventType.CURRENT_SELECTED_CHAT)
