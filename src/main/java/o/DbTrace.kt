package o

import com.garmeza.react.InstabugCustomTrace
import common.ErrorLogger
import java.util.concurrent.ConcurrentHashMap

/**
 * Times the native database and ML steps: start/stop of one named trace, the duration is logged.
 */
object DbTrace {
    private val started = ConcurrentHashMap<InstabugCustomTrace, Long>()

    @JvmStatic
    fun start(trace: InstabugCustomTrace) {
        started[trace] = System.nanoTime()
    }

    /** Duration in ms of the trace, or -1 when it was not started. */
    @JvmStatic
    fun stop(trace: InstabugCustomTrace): Long {
        val begin = started.remove(trace) ?: return -1
        val millis = (System.nanoTime() - begin) / 1_000_000
        ErrorLogger.logMessage("trace ${trace.name}: $millis ms")
        return millis
    }
}
