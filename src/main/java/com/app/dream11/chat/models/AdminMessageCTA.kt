package com.app.dream11.chat.models

/** The button of an admin template message: its label and the deep link or URL it opens. */
data class AdminMessageCTA(val text: String?, val path: String?)
