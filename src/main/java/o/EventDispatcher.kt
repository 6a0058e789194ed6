package o

import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import org.json.JSONObject

/**
 * Queues tracked events as JSON strings on one background thread and hands them to [consumer] in
 * batches: when [BATCH_SIZE] are queued, every flush delay while running, and on flush().
 */
class EventDispatcher(
    private val context: Context,
    private val crashReporter: CrashReporter,
    private val consumer: (Collection<String>) -> Unit,
) {
    private val handler: Handler by lazy {
        val thread = HandlerThread("EventDispatcherThread")
        thread.start()
        Handler(thread.looper)
    }
    private val queue = ArrayList<String>()
    private var flushDelayMillis = DEFAULT_DELAY_MS
    private var activityCount = 0
    private var running = false

    private val periodicFlush = object : Runnable {
        override fun run() {
            send()
            if (running) handler.postDelayed(this, flushDelayMillis)
        }
    }

    /** Starts the periodic flush (again, if it was stopped). */
    fun start() {
        handler.post {
            if (!running) {
                running = true
                handler.postDelayed(periodicFlush, flushDelayMillis)
            }
        }
    }

    fun resume() = start()

    /** Sends what is queued now and stops the periodic flush until start/resume. */
    fun flush() {
        handler.post {
            running = false
            handler.removeCallbacks(periodicFlush)
            send()
        }
    }

    fun track(name: String, params: Map<String, Any>) {
        handler.post {
            try {
                queue.add(JSONObject().put("eventName", name).put("props", JSONObject(params)).toString())
                if (queue.size >= BATCH_SIZE) send()
            } catch (e: Exception) {
                crashReporter.report(e)
            }
        }
    }

    fun setActivityCount(count: Int) {
        activityCount = count
    }

    fun setFlushDelayMillis(delay: Long) {
        flushDelayMillis = delay
    }

    private fun send() {
        if (queue.isEmpty()) return
        val batch = ArrayList(queue)
        queue.clear()
        try {
            consumer(batch)
        } catch (e: Exception) {
            crashReporter.report(e)
        }
    }

    companion object {
        const val BATCH_SIZE = 10
        const val DEFAULT_DELAY_MS = 10_000L
    }
}
