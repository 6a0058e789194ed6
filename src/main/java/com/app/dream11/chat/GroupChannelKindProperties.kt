package com.app.dream11.chat

import com.sendbird.android.channel.GroupChannel

/** Property form of isOneOnOneChat() for callers that read it as a property. */
val GroupChannel.isOneOnOneChat: Boolean
    get() = customType == "DM"
