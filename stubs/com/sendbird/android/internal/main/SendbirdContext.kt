// Stand-in for the chat SDK's internal SendbirdContext (SDK core not in the tree): the state the SDK
// parts share (app id, current user, local-cache switch, request queue), read from the in-memory chat
// service; only the members the in-tree SDK parts use.
package com.sendbird.android.internal.main

import android.content.Context
import com.sendbird.android.internal.StandInStore
import com.sendbird.android.internal.network.RequestQueue
import com.sendbird.android.user.User

class SendbirdContext(
    val applicationContext: Context?,
    val requestQueue: RequestQueue = RequestQueue()
) {
    val appId: String get() = StandInStore.appId ?: ""

    val currentUser: User? get() = StandInStore.currentUser

    val useLocalCache: Boolean get() = StandInStore.useCaching

    /** Where change-log syncs start when there is no token or cached message: when this context began. */
    @Volatile var changelogBaseTs: Long = System.currentTimeMillis()

    /** Whether the app is in the foreground (events are passed on to listeners only then). */
    @Volatile var isActive: Boolean = true

    /** Key appended to file urls that need authentication. */
    @Volatile var eKey: String? = null

    /** Timeouts and switches set at init. */
    val options = Options()

    /** The init settings the SDK parts read (the local cache's limits). */
    val initParams = ContextInitParams()

    /** Whether the realtime connection is open (session refreshes go over it then, else over REST). */
    val isWebSocketConnected = java.util.concurrent.atomic.AtomicBoolean(false)

    init {
        requestQueue.context = this
    }
}

/** The init settings kept with the context: the local cache config (defaults unless set). */
class ContextInitParams {
    @Volatile var localCacheConfig: com.sendbird.android.caching.LocalCacheConfig = com.sendbird.android.caching.LocalCacheConfig()
}

/** The SDK options the internals read: how long to wait for the app's new token and for a realtime reply. */
class Options {
    @Volatile var sessionTokenRefreshTimeoutSec: Int = 60
    @Volatile var wsResponseTimeoutSec: Int = 10
}
