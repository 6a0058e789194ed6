// Stand-in for the chat SDK's public API (not served); only what the app and the in-tree SDK parts use.
package com.sendbird.android.message

enum class SendingStatus {
    NONE, PENDING, FAILED, SUCCEEDED, CANCELED, SCHEDULED,
}
