// Stand-in for the chat SDK's public API (not served); only what the app and the in-tree SDK parts use.
package com.sendbird.android.message

enum class SendingStatus {
    NONE, PENDING, FAILED, SUCCEEDED, CANCELED, SCHEDULED;

    /** Whether this status was set by the server (sent or scheduled there) rather than by the client. */
    @get:JvmName("isFromServer\$sendbird_release")
    val isFromServer: Boolean get() = this == SUCCEEDED || this == SCHEDULED

    /** The status as stored in the cache's sending_status column. */
    val value: String get() = name.lowercase()
}
