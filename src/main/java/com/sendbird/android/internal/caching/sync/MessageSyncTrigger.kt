package com.sendbird.android.internal.caching.sync

/** What started a message sync: a collection being created, a fetch, or a collection being disposed. */
enum class MessageSyncTrigger {
    CONSTRUCTOR,
    FETCH,
    DISPOSE,
}
