package com.app.dream11.social.model

import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus

/**
 * Outcome of an unblock (or unblock-and-follow) call for one user: whom it was about (numeric id
 * and guid), the connection status the server left and its message.
 */
data class FollowFollowerAction(
    val userId: Int,
    val guid: String?,
    val status: MyConnectionStatus?,
    val message: String?,
)
