/*
 * Filters the ad SDK's log calls by level before they reach Android's Log under one tag.
 * setLogLevels replaces the whole set of enabled levels, and each show*Log method checks its own
 * level against that set, so nothing is written until some levels are set.
 */
package com.dorvero.ng.utilities

import android.util.Log
import com.dorvero.ng.enums.LogLevel

/** Log output of the ad SDK; only the levels set through setLogLevels are written. */
class VmaxLogger {
    companion object {
        private const val TAG = "VmaxNG"
        /**
         * Shared by every caller, and every read and write locks on this set, so levels can be
         * changed from any thread while logs are being written.
         */
        private val levels: MutableSet<LogLevel> = LinkedHashSet()

        @JvmStatic
        fun setLogLevels(logLevels: List<LogLevel>?) {
            synchronized(levels) {
                levels.clear()
                // A null list leaves the set empty, which turns all logging off.
                if (logLevels != null) levels.addAll(logLevels)
            }
        }

        private fun enabled(level: LogLevel): Boolean = synchronized(levels) { levels.contains(level) }

        @JvmStatic
        fun showDebugLog(message: String?) {
            // A null message is written as the text "null", since toString is called on a nullable
            // value.
            if (enabled(LogLevel.DEBUG)) Log.d(TAG, message.toString())
        }

        @JvmStatic
        fun showInfoLog(message: String?) {
            if (enabled(LogLevel.INFO)) Log.i(TAG, message.toString())
        }

        @JvmStatic
        fun showWarningLog(message: String?) {
            if (enabled(LogLevel.WARNING)) Log.w(TAG, message.toString())
        }

        @JvmStatic
        fun showErrorLog(message: String?) {
            if (enabled(LogLevel.ERROR)) Log.e(TAG, message.toString())
        }
    }
}
