package com.app.dream11.chat.models

import com.app.dream11.chat.ChatFeatureContants

/** The reply payload as the JSON string sent in a reply message's data. */
fun ReplyMessage.serialize(): String? = ChatFeatureContants.serializeReplyMessage(this)
