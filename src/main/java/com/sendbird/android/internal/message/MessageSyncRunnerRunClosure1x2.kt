/*
 * Function object that tells a sync lifecycle callback that the given runner finished with the
 * given params, passing along any stored exception.
 */
package com.sendbird.android.internal.message

import com.sendbird.android.internal.caching.sync.MessageSyncParams
import java.util.concurrent.atomic.AtomicReference

internal class MessageSyncRunnerRunClosure1x2(
    private val runner: MessageSyncRunner,
    private val params: MessageSyncParams,
    private val exception: AtomicReference<Exception?>,
) : Function1<MessageSyncManagerImpl.MessageSyncLifecycleCallback, Unit> {
    override fun invoke(receiver: MessageSyncManagerImpl.MessageSyncLifecycleCallback) {
        // The exception is read when invoked, not when built, so a failure stored later is still
        // reported; it is null when none was set.
        receiver.finished(runner, params, exception.get())
    }
}
