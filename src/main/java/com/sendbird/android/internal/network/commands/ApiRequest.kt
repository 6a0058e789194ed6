package com.sendbird.android.internal.network.commands

import com.sendbird.android.internal.network.client.OkHttpType
import com.sendbird.android.user.User

/**
 * A REST request: its URL, the client it runs on and the transport settings; every setting has the
 * default most requests use, so a request names only what differs.
 */
interface ApiRequest : Request {
    val url: String

    val okHttpType: OkHttpType get() = OkHttpType.DEFAULT

    /** Whether an expired session is refreshed and the request retried once. */
    val autoRefreshSession: Boolean get() = true

    val customHeader: Map<String, String> get() = emptyMap()

    val logEnabled: Boolean get() = true

    /** Whether the request waits for the connection to be made before it is sent. */
    val waitUntilConnected: Boolean get() = false

    /** The user the request is made for; null when the request needs none. */
    val currentUser: User? get() = null

    fun isCurrentUserRequired(): Boolean = true

    fun isSessionKeyRequired(): Boolean = true

    override fun isAckRequired(): Boolean = true
}
