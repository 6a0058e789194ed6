package o

import android.content.Context
import android.os.Handler
import android.os.HandlerThread

import com.garmeza.analytics.network.EventBody
import com.google.gson.Gson

import java.util.ArrayDeque

/**
 * Event aggregation: buffers analytics events and flushes them as a batch.
 *  - DEFAULT_BATCH_SIZE = 10 events → immediate flush
 *  - DEFAULT_DELAY       = 10 000 ms → scheduled flush
 *  - Dedicated "EventBatchingThread" (single background thread)
 *  - EventDatabase stores unsent events on persistence
 */
class EventBatcher(
    private val context: Context,
    private val crashReporter: CrashReporter,
    private val sendFunction: (Collection<String>) -> Unit,
) {
    /**
     * Every queue access goes through this handler, so the non-thread-safe ArrayDeque is only
     * touched on one thread.
     */
    private val handler: Handler

    init {
        val thread = HandlerThread("EventBatchingThread")
        thread.start()
        handler = Handler(thread.looper)
    }

    private val database: EventDatabase by lazy { EventDatabase(context) }
    /**
     * Built on first serialisation, not when the batcher is constructed.
     */
    private val gson: Gson by lazy(GsonFactory)

    private val queue = ArrayDeque<String>()
    private var batchSize = DEFAULT_BATCH_SIZE
    private var flushDelayMillis = DEFAULT_DELAY_MS  // already multiplied by 1000 at setter time
    var isFlushScheduled = false
        private set

    /**
     * Flushes one batch and re-arms, so a backlog drains one batch per delay period.
     */
    private val flushRunnable = Runnable {
        flush(batchSize)
        scheduleFlush()   // re-schedule (keep periodic flushing going)
    }

    private fun scheduleFlush() {
        isFlushScheduled = true
        // Removing first keeps at most one pending flush, even when rescheduled after a send.
        handler.removeCallbacks(flushRunnable)
        handler.postDelayed(flushRunnable, flushDelayMillis)
    }

    /** Enqueue a pre-serialised event JSON string. */
    fun enqueue(item: String) {
        handler.post {
            queue.add(item)
            // Batch size 10 means the tenth queued event triggers an immediate flush.
            if (queue.size >= batchSize) {
                // Batch is full — flush immediately.
                flush(batchSize)
            } else if (!isFlushScheduled) {
                scheduleFlush()
            }
        }
    }

    /** Serialises an event with [name] and [params] and enqueues it. */
    fun track(name: String, params: Map<String, Any>) {
        enqueue(gson.toJson(EventBody(name, params)))
    }

    /**
     * Drain [count] items from the queue and hand them to [sendFunction]
     * so the caller can transmit them to the network.
     */
    private fun flush(count: Int) {
        try {
            // When offline nothing is removed, so events stay queued until a later flush.
            if (NetworkUtils.isConnected(context)) {
                val batch = mutableListOf<String>()
                // Never takes more than are queued; Int.MAX_VALUE therefore drains everything.
                repeat(minOf(count, queue.size)) { batch.add(queue.remove()) }
                if (batch.isNotEmpty()) {
                    sendFunction(batch)
                    scheduleFlush()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** Flush all remaining events. */
    fun flushAll() {
        handler.post {
            flush(Int.MAX_VALUE)
        }
    }

    /**
     * Takes effect on the next enqueue or flush.
     */
    fun setBatchSize(size: Int) { batchSize = size }

    /** [delaySeconds] is converted to milliseconds. */
    fun setFlushDelaySeconds(delaySeconds: Long) {
        // Example: 5 seconds becomes 5000 ms; a delay already posted keeps its old value.
        flushDelayMillis = delaySeconds * 1000
    }

    /** Persist all pending queue items to the local database. */
    fun persistPending() {
        handler.post {
            // Saving then clearing on the handler thread keeps this from racing with enqueue.
            database.saveEvents(queue.toList())
            queue.clear()
        }
    }

    /** Re-inject database events into the queue and clear the database. */
    fun resendStored() {
        handler.post {
            try {
                val stored = database.getEvents()
                // Deleting before re-enqueueing means an enqueue failure loses those events rather
                // than duplicating them.
                database.deleteEvents()
                // Each enqueue posts again, so these are added after the current task finishes.
                stored.forEach { enqueue(it.second) }
            } catch (e: Exception) {
                crashReporter.report(e)
            }
        }
    }

    companion object {
        private const val DEFAULT_BATCH_SIZE = 10
        private const val DEFAULT_DELAY_MS   = 10_000L   // 10 seconds in ms
    }
}
