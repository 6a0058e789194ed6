package com.sendbird.android.internal.network.commands.api.connection

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.sendbird.android.internal.constant.Service
import com.sendbird.android.internal.network.commands.PostRequest
import com.sendbird.android.internal.network.commands.api.API
import com.sendbird.android.internal.utils.toRequestBody
import com.sendbird.android.internal.utils.urlEncodeUtf8
import com.sendbird.android.user.User
import okhttp3.RequestBody

/**
 * Asks the server for a new session key for the current user over REST (used when the realtime
 * connection is not open). The access token, when there is one, goes in the Access-Token header.
 */
internal class RefreshSessionKeyRequest(
    private val appId: String,
    private val accessToken: String?,
    private val services: List<Service>,
    private val expiringSession: Boolean,
    override val currentUser: User?,
) : PostRequest {
    override val url: String = String.format(API.USERS_USERID_SESSION_KEY.publicUrl(), currentUser?.userId.urlEncodeUtf8())

    override val customHeader: Map<String, String>
        get() = if (accessToken.isNullOrEmpty()) emptyMap() else mapOf("Access-Token" to accessToken)

    /** A refresh must not itself trigger a refresh. */
    override val autoRefreshSession: Boolean get() = false

    override fun isSessionKeyRequired(): Boolean = false

    override val requestBody: RequestBody
        get() = JsonObject().apply {
            addProperty("app_id", appId)
            addProperty("expiring_session", expiringSession)
            add("services", JsonArray().apply { services.forEach { add(it.value) } })
        }.toRequestBody()
}
