package com.app.dream11.model

/** Chat service login of the current app user: the chat user id and its access token. */
data class ChatServiceCredentials(
    val userId: String,
    val accessToken: String,
)
