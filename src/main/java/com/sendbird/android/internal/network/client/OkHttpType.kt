package com.sendbird.android.internal.network.client

/** Which HTTP client a REST request runs on: the default one, or the one kept for background sync. */
enum class OkHttpType {
    DEFAULT,
    BACK_SYNC,
}
