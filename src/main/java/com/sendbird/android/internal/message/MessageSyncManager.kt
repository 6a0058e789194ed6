package com.sendbird.android.internal.message

import com.sendbird.android.internal.caching.sync.BaseSync
import com.sendbird.android.internal.caching.sync.MessageSyncParams
import com.sendbird.android.internal.caching.sync.MessageSyncResult

/** Back-syncs channels' messages into the local cache on worker threads ([MessageSyncManagerImpl]). */
internal interface MessageSyncManager {
    /** Queues a sync of params.channel; [handler] gets each page's result. */
    fun run(params: MessageSyncParams, handler: BaseSync.RunLoopHandler<MessageSyncResult>)

    fun dispose(channelUrls: Collection<String>)

    fun dispose(channelUrl: String)

    /** Starts the workers, as many as the connection allows. */
    fun startMessageSync()

    fun startMessageSync(maxApiCall: Int)

    fun stopMessageSync()
}
