package com.app.dream11.model

/**
 * The backend's answer to a sign-in: the signed-in user's id and the session's tokens.
 */
open class AuthResponse(
    val userId: Long = 0,
    val accessToken: String? = null,
    val refreshToken: String? = null
)
