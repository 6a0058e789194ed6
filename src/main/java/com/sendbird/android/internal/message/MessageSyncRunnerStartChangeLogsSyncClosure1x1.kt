/*
 * Supplies the change-log sync with its token and a fallback timestamp taken from the runner's
 * state. The token is the runner's last synced change-log token, and invalidating it clears that
 * shared value, so later reads see the cleared token. The default timestamp is the oldest
 * timestamp of the channel's message chunk when one is found, otherwise the runner context's
 * changelogBaseTs.
 */
package com.sendbird.android.internal.message

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.eitherGroupOrFeed
import com.sendbird.android.internal.handler.TokenDataSource
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.log.PredefinedTag

internal class MessageSyncRunnerStartChangeLogsSyncClosure1x1(
    private val runner: MessageSyncRunner,
    private val channel: BaseChannel,
) : TokenDataSource {
    /**
     * Read on every access, so each call sees the runner's current token.
     */
    override val token: String get() = runner.lastSyncedChangeLogToken.get()
    override val defaultTimestamp: Long?
        get() {
            val chunk = channel.eitherGroupOrFeed(MessageSyncRunnerStartChangeLogsSyncDefaultTimestampChunk)
            Logger.dt(PredefinedTag.MESSAGE_SYNC, "chunk: $chunk")
            // A found chunk takes priority over the context's base timestamp.
            if (chunk != null) return chunk.oldestTs
            Logger.dt(PredefinedTag.MESSAGE_SYNC, "changelogBaseTs=${runner.context.changelogBaseTs}")
            return runner.context.changelogBaseTs
        }

    override fun invalidateToken() {
        // Writes to the runner's shared reference, not a local copy, so the runner sees the reset
        // too.
        runner.lastSyncedChangeLogToken.set("")
    }
}
