package com.dream.sports.pluggermodule

import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * All log-related functions are performed by MelvofenLog
 */
class MelvofenLog {

    data class LogDetail(
        val tag: String,
        val traceId: String,
        val description: String,
        val exception: Exception = Exception(Companion.MELVOFEN_EMPTY_EXCEPTION),
        val meta: HashMap<String, String>? = null
    )

    /**
     * Log Type defines the Level of logs which you will get through the attached callback function
     */
    enum class LogType {
        /**
         * Declaration order matches the numeric levels assigned in setLevel, EXCEPTION = 0 up to
         * DEBUG = 4.
         */
        EXCEPTION, ERROR, WARN, INFO, DEBUG
    }

    companion object {

        //Default exception on empty exceptions
        private const val MELVOFEN_EMPTY_EXCEPTION = "MELVOFEN_EMPTY_EXCEPTION"

        // Void callback function for returning logs
        internal var logger: ((LogType, LogDetail) -> Unit)? = null

        //Unique Id for each session which starts when first attach method is called
        internal var traceId = ""

        /*
        WARNING --> Never change the value of level in your implementation. Use [setLevel]
        method to set logging Level among any of LogType values.
         */
        private var level = 1

        /**
         * Attaches the callback that receives logs. Only the first call takes effect.
         * The callback gets the LogType as first and the log detail as second parameter.
         * A blank traceId is replaced by the current time in milliseconds.
         */
        fun attach(traceId: String = "", callback: (LogType, LogDetail) -> Unit) {
            // An empty traceId marks the not-yet-attached state; once set it is never cleared
            // here, so later calls change neither the callback nor the traceId.
            if (Companion.traceId.isEmpty()) {
                // WeakReference(callback).get() returns the callback immediately, and the strong
                // reference kept in logger is what holds it afterwards.
                this.logger = WeakReference(callback).get()
                // A blank traceId would leave the attach guard open, so it is replaced by the
                // current millisecond time, for example "1700000000000".
                Companion.traceId = traceId.ifBlank {
                    System.currentTimeMillis().toString()
                }
            }
        }

        /**
         * Sets the logging level.
         * For example you can just log warnings and errors by setting Level to
         * WARN; to log all levels set it to DEBUG. The default is ERROR.
         */
        fun setLevel(level: LogType) {
            this.level = when (level) {
                LogType.EXCEPTION -> 0
                LogType.ERROR -> 1
                LogType.WARN -> 2
                LogType.INFO -> 3
                LogType.DEBUG -> 4
            }
        }

        /**
         * Logs an info event when the level is INFO or higher
         * @param tag: Provide Any tag which helps to identify the event
         * @param log: Describe the event
         * @param map: Optional extra details
         */
        fun info(tag: Any = "Core", log: String, map: HashMap<String, String>? = null) {
            // The level check runs on the calling thread; only the callback is dispatched, on a
            // new IO coroutine each time, so delivery order between calls is not guaranteed.
            if (level >= 3)
                GlobalScope.launch(Dispatchers.IO) {
                    logger?.invoke(LogType.INFO, LogDetail(tagOf(tag), traceId, log, meta = map))
                }
        }

        /**
         * Logs a debug event when the level is DEBUG
         * @param tag: Provide an Any type tag that helps you identify the event
         * @param log: Describe the event
         * @param map: Optional extra details
         */
        fun debug(tag: Any = "Core", log: String, map: HashMap<String, String>? = null) {
            if (level >= 4)
                GlobalScope.launch(Dispatchers.IO) {
                    logger?.invoke(LogType.DEBUG, LogDetail(tagOf(tag), traceId, log, meta = map))
                }
        }

        /**
         * To log an error event use this function
         * @param tag: Provide an Any type tag which helps you identify the current error event
         * @param log: Describe the error and if possible provide solutions and guides
         * @param map: Optional extra details
         */
        fun error(tag: Any = "Core", log: String, map: HashMap<String, String>? = null) {
            if (level >= 1)
                GlobalScope.launch(Dispatchers.IO) {
                    logger?.invoke(LogType.ERROR, LogDetail(tagOf(tag), traceId, log, meta = map))
                }
        }

        /**
         * Logs an exception, regardless of the level
         * NOTE: Use this method in Catch blocks to track potential exceptions
         * @param tag: Provide an Any type tag which helps you identify the current exception event
         * @param e    : Provide the actual exception Instance
         * @param map: Optional extra details
         */
        fun exception(tag: Any = "Core", e: Exception, map: HashMap<String, String>? = null) {
            // Runs at every level, including level 0 set by EXCEPTION. A null message arrives as
            // the text "null".
            GlobalScope.launch(Dispatchers.IO) {
                logger?.invoke(
                    LogType.EXCEPTION,
                    LogDetail(tagOf(tag), traceId, e.message.toString(), e, map)
                )
            }
        }

        /** Short names the events pipeline calls: d and log give debug, i info, e error. */
        fun d(tag: Any = "Core", log: String, map: HashMap<String, String>? = null) = debug(tag, log, map)
        fun log(tag: Any = "Core", log: String, map: HashMap<String, String>? = null) = debug(tag, log, map)
        fun i(tag: Any = "Core", log: String, map: HashMap<String, String>? = null) = info(tag, log, map)
        fun e(tag: Any = "Core", log: String, map: HashMap<String, String>? = null) = error(tag, log, map)
        fun logException(tag: Any = "Core", e: Exception, map: HashMap<String, String>? = null) = exception(tag, e, map)

        /** Milestones of the pipeline (batch sent/failed), logged at info level for the attached logger. */
        fun logEventOnServer(tag: Any = "Core", log: String, map: HashMap<String, String>? = null) = info(tag, log, map)

        /**
         * Strings pass through unchanged, classes give their simple name, and anything else gives
         * its own class's simple name, so a "Foo" instance becomes "Melvofen::Foo".
         */
        internal fun tagOf(any: Any): String {
            return "Melvofen::" + when (any) {
                is String -> any
                is Class<*> -> any.simpleName
                else -> any.javaClass.simpleName
            }
        }

    }
}
