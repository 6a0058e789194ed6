package com.sendbird.android.collection

import com.sendbird.android.internal.caching.ChannelCacheManager
import com.sendbird.android.internal.message.MessageSyncManager
import java.util.Collections
import java.util.WeakHashMap

/**
 * The message sync manager that back-syncs a cache manager's channels. The SDK keeps it as a field of
 * its ChannelCacheManager; the stand-in cache manager (stubs/) can't name this pending type, so it is
 * kept here per cache manager and set by whoever starts message sync (the SDK main).
 */
private val syncManagers: MutableMap<ChannelCacheManager, MessageSyncManager> =
    Collections.synchronizedMap(WeakHashMap())

internal var ChannelCacheManager.messageSyncManager: MessageSyncManager
    get() = syncManagers[this] ?: throw IllegalStateException("Message sync has not been started for this cache.")
    set(value) {
        syncManagers[this] = value
    }
