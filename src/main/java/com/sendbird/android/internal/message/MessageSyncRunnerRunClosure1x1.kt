/*
 * Function object that tells a sync lifecycle callback that the given runner has started syncing
 * with the given params.
 */
package com.sendbird.android.internal.message

import com.sendbird.android.internal.caching.sync.MessageSyncParams

internal class MessageSyncRunnerRunClosure1x1(
    private val runner: MessageSyncRunner,
    private val params: MessageSyncParams,
) : Function1<MessageSyncManagerImpl.MessageSyncLifecycleCallback, Unit> {
    override fun invoke(receiver: MessageSyncManagerImpl.MessageSyncLifecycleCallback) {
        receiver.started(runner, params)
    }
}
