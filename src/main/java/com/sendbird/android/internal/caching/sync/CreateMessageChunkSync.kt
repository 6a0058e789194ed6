package com.sendbird.android.internal.caching.sync

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.eitherGroupOrFeed
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.internal.channel.ChannelManager
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.log.PredefinedTag
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.message.MessageChunk
import com.sendbird.android.internal.message.MessageSyncManagerImpl
import com.sendbird.android.internal.message.mergedOrNew
import com.sendbird.android.internal.utils.Either

/**
 * This class fetches only a part of message chunk containing the startingTs.
 * When there is an overlap between the message chunks, the updated messageChunk will be saved to cache and used.
 * If not, and the current messageChunk is older, the newly fetched messageChunk replaces it and is saved to cache.
 */
internal class CreateMessageChunkSync(
    context: SendbirdContext,
    channelManager: ChannelManager,
    channel: BaseChannel,
    startingTs: Long = Long.MAX_VALUE,
    prevLoopCountOrTargetTs: Either<Int, Long> = Either.Left(1),
    nextLoopCountOrTargetTs: Either<Int, Long> = Either.Left(1),
    fetchLimit: Int = MessageSyncManagerImpl.messageSyncFetchLimit
) : MessageSync(
    context,
    channelManager,
    channel,
    startingTs,
    prevLoopCountOrTargetTs,
    nextLoopCountOrTargetTs,
    fetchLimit
) {
    override val tag: String
        get() = this@CreateMessageChunkSync::class.simpleName ?: ""

    /**
     * Synchronized on this instance, so two threads cannot run the same sync at once.
     */
    override fun run(handler: RunLoopHandler<MessageSyncResult>?): Unit = synchronized(this) {
        runLoopHandler = handler

        // Get the messageChunk that needs to be updated
        val chunk = channel.eitherGroupOrFeed { groupChannel ->
            Logger.devt(
                PredefinedTag.MESSAGE_SYNC,
                "MessageChunkCreateSync:run. ${channel.url}. chunk: ${groupChannel.messageChunk}, super: ${groupChannel.isSuper}, startingTs: $startingTs"
            )
            groupChannel.messageChunk
        }

        // A null chunk falls through to fetching. DONE is set before running, so a lifecycle
        // observer sees it finish without RUNNING.
        if (chunk?.contains(startingTs) == true) {
            // The current chunk already covers startingTs, so no new chunk is needed.
            Logger.devt(
                PredefinedTag.MESSAGE_SYNC,
                "chunk exists($chunk) and chunk contains the startingTs($startingTs)"
            )
            changeLifecycle(SyncLifeCycle.DONE)
            return
        }

        changeLifecycle(SyncLifeCycle.RUNNING)

        val newChunk: MessageChunk?
        try {
            Logger.devt(PredefinedTag.MESSAGE_SYNC, "creating new chunk")
            newChunk = createNewChunk(startingTs)
            if (newChunk != null) {
                // A chunk that merges is already saved inside tryMergeWithCurrentChunk. Only a
                // chunk that cannot merge replaces the current one, and only when the current one
                // is older. With no current chunk, the result is dropped.
                if (!tryMergeWithCurrentChunk(newChunk) && chunk?.isOlderThan(newChunk) == true) {
                    channel.eitherGroupOrFeed {
                        Logger.devt(
                            PredefinedTag.MESSAGE_SYNC,
                            "replace with new chunk. ${it.messageChunk}"
                        )
                        // The replaced chunk is not merged, so any range it covered beyond
                        // newChunk is no longer in the channel's chunk.
                        it.resetMessageChunk(newChunk)
                    }
                    channelManager.channelCacheManager.upsertChannel(channel)
                }
            }
        } catch (e: Exception) {
            // Ordinary exceptions dispose of this sync and are rethrown wrapped as
            // SendbirdException. Other throwables, handled below, end it as DONE and are rethrown
            // unchanged.
            changeLifecycle(SyncLifeCycle.DISPOSED)
            throw SendbirdException(e)
        } catch (e: Throwable) {
            changeLifecycle(SyncLifeCycle.DONE)
            throw e
        }
        changeLifecycle(SyncLifeCycle.DONE)
        // Nothing was fetched, so there is no final chunk to report
        if (newChunk == null) return
        Logger.devt(
            PredefinedTag.MESSAGE_SYNC,
            "sync done for ${channel.url}. final messageChunk: ${channel.eitherGroupOrFeed { it.messageChunk }}"
        )
    }

    private fun createNewChunk(startingTs: Long): MessageChunk? {
        Logger.devt(PredefinedTag.MESSAGE_SYNC, "Create new chunk from: $startingTs")
        // From startingTs, fetch newer messages.
        val newNextChunk: MessageChunk? =
            if (startingTs == Long.MAX_VALUE) null
            else runInDirection(
                direction = Direction.NEXT,
                startingTs = startingTs,
                false
            )

        // From startingTs, fetch older messages.
        val newPrevChunk: MessageChunk? = runInDirection(
            direction = Direction.PREV,
            startingTs = startingTs,
            false
        )
        // Merge two chunks. Do not update the DB at this point.
        val newChunk = newNextChunk mergedOrNew newPrevChunk
        Logger.devt(
            PredefinedTag.MESSAGE_SYNC,
            "nextChunk: $newNextChunk, prevChunk: $newPrevChunk, newChunk: $newChunk"
        )
        return newChunk
    }

    // Returns true if newChunk was merged into the current chunk, false if not merged
    private fun tryMergeWithCurrentChunk(newChunk: MessageChunk): Boolean {
        return channel.eitherGroupOrFeed { groupChannel ->
            Logger.devt(
                PredefinedTag.MESSAGE_SYNC,
                "tryMergeWithCurrentChunk. currentChunk: ${groupChannel.messageChunk}, newChunk: $newChunk"
            )
            // A false result means the chunks do not overlap, and the channel and cache are left
            // untouched here.
            val updated = groupChannel.updateMessageChunk(newChunk)
            if (updated) {
                Logger.devt(
                    PredefinedTag.MESSAGE_SYNC,
                    "merged with existing chunk. ${groupChannel.messageChunk}"
                )
                channelManager.channelCacheManager.upsertChannel(channel)
                true
            } else false
        } ?: false
    }

    override fun copy(
        context: SendbirdContext,
        channelManager: ChannelManager,
        channel: BaseChannel,
        startingTs: Long,
        prevLoopCountOrTargetTs: Either<Int, Long>,
        nextLoopCountOrTargetTs: Either<Int, Long>,
        fetchLimit: Int
    ): MessageSync = CreateMessageChunkSync(
        context,
        channelManager,
        channel,
        startingTs,
        prevLoopCountOrTargetTs,
        nextLoopCountOrTargetTs,
        fetchLimit
    ).also { it.createdAt.set(this.createdAt.get()) }

    override fun toString(): String = "CreateMessageChunkSync(tag='$tag') ${super.toString()}"
}
