/*
 * Grows a channel's existing message chunk outward in both directions. It reads the cached chunk,
 * then fetches newer messages from the chunk's latest timestamp and older ones from its oldest
 * timestamp through the inherited runInDirection. Each direction is limited by its loop count or
 * target timestamp. The base class gets -1 as its starting timestamp because both fetches start
 * from the chunk's own edges. run is synchronized on the instance and ends DONE, or DISPOSED when
 * no chunk exists or a fetch throws an Exception.
 */
package com.sendbird.android.internal.caching.sync

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.eitherGroupOrFeed
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.internal.channel.ChannelManager
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.log.PredefinedTag
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.message.MessageSyncManagerImpl
import com.sendbird.android.internal.utils.Either

internal class ExtendMessageChunkSync(
    context: SendbirdContext,
    channelManager: ChannelManager,
    channel: BaseChannel,
    prevLoopCountOrTargetTs: Either<Int, Long> = Either.Left(1),
    nextLoopCountOrTargetTs: Either<Int, Long> = Either.Left(1),
    fetchLimit: Int = MessageSyncManagerImpl.messageSyncFetchLimit
) : MessageSync(
    context,
    channelManager,
    channel,
    -1L,
    prevLoopCountOrTargetTs,
    nextLoopCountOrTargetTs,
    fetchLimit
) {
    override val tag: String
        get() = this@ExtendMessageChunkSync::class.simpleName ?: ""

    override fun run(handler: RunLoopHandler<MessageSyncResult>?): Unit = synchronized(this) {
        runLoopHandler = handler

        // Get the messageChunk that needs to be updated
        val chunk = channel.eitherGroupOrFeed {
            Logger.devt(
                PredefinedTag.MESSAGE_SYNC,
                "MessageChunkExtendSync:run. ${channel.url}. chunk: ${it.messageChunk}, super: ${it.isSuper}"
            )
            // RUNNING is set only inside this block, so when the block yields no chunk the sync
            // can reach DISPOSED without ever being RUNNING.
            changeLifecycle(SyncLifeCycle.RUNNING)
            it.messageChunk
        }

        // A chunk with no edges cannot be extended, so the sync ends as DISPOSED rather than DONE.
        if (chunk == null) {
            Logger.devt(PredefinedTag.MESSAGE_SYNC, "chunk doesn't exist")
            changeLifecycle(SyncLifeCycle.DISPOSED)
            return
        }

        try {
            Logger.devt(
                PredefinedTag.MESSAGE_SYNC,
                "extending the chunk $chunk until [$prevLoopCountOrTargetTs, $nextLoopCountOrTargetTs]"
            )
            // Both start points come from the chunk read before either fetch runs.
            runInDirection(
                direction = Direction.NEXT,
                startingTs = chunk.latestTs
            )
            runInDirection(
                direction = Direction.PREV,
                startingTs = chunk.oldestTs
            )
        } catch (e: Exception) {
            // Exceptions dispose the sync and are rethrown wrapped in SendbirdException; any other
            // Throwable marks it DONE and is rethrown as is.
            changeLifecycle(SyncLifeCycle.DISPOSED)
            throw SendbirdException(e)
        } catch (e: Throwable) {
            changeLifecycle(SyncLifeCycle.DONE)
            throw e
        }
        changeLifecycle(SyncLifeCycle.DONE)
        Logger.devt(
            PredefinedTag.MESSAGE_SYNC,
            "sync done for ${channel.url}. final messageChunk: ${channel.eitherGroupOrFeed { it.messageChunk }}"
        )
    }

    /**
     * The startingTs argument is dropped because this class always passes -1. The copy keeps the
     * original createdAt.
     */
    override fun copy(
        context: SendbirdContext,
        channelManager: ChannelManager,
        channel: BaseChannel,
        startingTs: Long,
        prevLoopCountOrTargetTs: Either<Int, Long>,
        nextLoopCountOrTargetTs: Either<Int, Long>,
        fetchLimit: Int
    ): MessageSync = ExtendMessageChunkSync(
        context,
        channelManager,
        channel,
        prevLoopCountOrTargetTs,
        nextLoopCountOrTargetTs,
        fetchLimit
    ).also { it.createdAt.set(this.createdAt.get()) }

    override fun toString(): String = "ExtendMessageChunkSync(tag='$tag') ${super.toString()}"
}
