package com.app.dream11.chat.models

/** The reply payload as the JSON string sent in a reply message's data. */
fun ReplyMessage.serialize(): String? = ReplyMessageKt.serialize(this)
