// Stand-in for the chat SDK's internal LogoutReason (SDK core not in the tree): why a logout happened.
package com.sendbird.android.internal.network.connection

enum class LogoutReason {
    /** The app asked to disconnect. */
    NORMAL,
    /** The server revoked the session token. */
    SESSION_TOKEN_REVOKED,
}
