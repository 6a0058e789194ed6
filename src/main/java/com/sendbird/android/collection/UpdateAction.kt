package com.sendbird.android.collection

/** What an incoming message does to a collection's cached list. */
internal enum class UpdateAction {
    ADD, UPDATE, DELETE, NONE,
}
