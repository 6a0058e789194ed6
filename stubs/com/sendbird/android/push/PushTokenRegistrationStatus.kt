// Stand-in for the chat SDK's public API (not served); only what the app and the in-tree SDK parts use.
package com.sendbird.android.push

enum class PushTokenRegistrationStatus {
    SUCCESS, PENDING, ERROR,
}
