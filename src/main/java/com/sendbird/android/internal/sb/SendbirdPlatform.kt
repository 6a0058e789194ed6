package com.sendbird.android.internal.sb

/** The platform an SDK build runs on, as written in the user-agent string. */
enum class SendbirdPlatform(val value: String) {
    ANDROID("android"),
}
