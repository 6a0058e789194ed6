// Stand-in for the chat SDK's public API (not served); only what the app and the in-tree SDK parts use.
package com.sendbird.android.push

enum class PushTokenType(val value: String) {
    GCM("gcm"), APNS("apns"), APNS_VOIP("apns_voip"), HMS("huawei"),
}
