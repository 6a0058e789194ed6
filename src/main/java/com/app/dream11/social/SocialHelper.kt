package com.app.dream11.social

import android.widget.TextView
import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus

/**
 * Social connection helpers: the app's connection states between two users, how the server's
 * MyConnectionStatus maps onto them, the analytics names of follow/unfollow/unblock taps and the
 * label a connection button shows.
 */
object SocialHelper {

    /** How the signed-in user stands towards another user. */
    enum class ConnectionStatus {
        FOLLOW, FOLLOWING, BOTH, BLOCK, BLOCKED_BY, UNKNOWN
    }

    /** Tabs of the follow/followers list, in their order on screen. */
    enum class FOLLOW_FOLLOWER {
        FRIENDS, FOLLOWERS, FOLLOWING
    }

    /** The server status as a connection status; null or an unknown value gives UNKNOWN. */
    @JvmStatic
    fun getUserConnectionStatus(status: MyConnectionStatus?): ConnectionStatus =
        ConnectionStatus.values().firstOrNull { it.name == status?.rawValue } ?: ConnectionStatus.UNKNOWN

    @JvmStatic
    fun toConnectionStatus(status: MyConnectionStatus): ConnectionStatus = getUserConnectionStatus(status)

    /** The stored (string) form of a server status, as kept in the contacts table. */
    @JvmStatic
    fun getUserConnectionStatusString(status: MyConnectionStatus?): String = getUserConnectionStatus(status).name

    @JvmStatic
    fun normalize(status: ConnectionStatus?): ConnectionStatus = status ?: ConnectionStatus.UNKNOWN

    /** The event sent once an action has left the connection in this status. */
    @JvmStatic
    fun getEventName(status: ConnectionStatus?): String = when (status) {
        ConnectionStatus.FOLLOW -> "UnfollowButtonClicked"
        ConnectionStatus.BLOCK -> "BlockClicked"
        else -> "FollowButtonClient"
    }

    /** The event for a tap on the connection button while it shows this status. */
    @JvmStatic
    fun getClickEventName(status: ConnectionStatus?): String = when (status) {
        ConnectionStatus.FOLLOWING, ConnectionStatus.BOTH -> "UnfollowButtonClicked"
        ConnectionStatus.BLOCK -> "UnblockClicked"
        else -> "FollowButtonClicked"
    }

    /** Sets the connection button's label for the status and whether it can be tapped. */
    @JvmStatic
    fun bindConnectionStatus(view: TextView, status: ConnectionStatus?, enabled: Boolean) {
        view.text = when (normalize(status)) {
            ConnectionStatus.FOLLOWING -> "Following"
            ConnectionStatus.BOTH -> "Friends"
            ConnectionStatus.BLOCK -> "Unblock"
            else -> "Follow"
        }
        view.isEnabled = enabled && status != ConnectionStatus.BLOCKED_BY
    }
}
