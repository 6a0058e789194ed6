// Stand-in for the chat SDK's public API (not served); only what the app and the in-tree SDK parts use.
package com.sendbird.android.channel

/** Why a channel, message or user is reported. */
enum class ReportCategory {
    SUSPICIOUS,
    HARASSING,
    SPAM,
    INAPPROPRIATE,
}
