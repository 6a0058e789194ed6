/*
 * Forwards statistic records to the main chat instance and declares a collector configuration
 * entry point with default values.
 */
package com.sendbird.android.internal

import com.sendbird.android.SendbirdChat
import java.util.concurrent.TimeUnit

internal object SendbirdStatistics {

    @JvmStatic
    fun appendStat(type: String, data: Map<String, Any?>): Boolean {
        // The returned flag is whatever sendbirdChatMain.appendStat reports.
        return SendbirdChat.sendbirdChatMain.appendStat(type, data)
    }

    // Currently does nothing; only the default values are defined here.
    fun setStatCollectorConfiguration(
        sampleSize: Int = 100,
        intervalMillis: Long = TimeUnit.HOURS.toMillis(3),
        maxQueueSize: Int = 1000,
        flushCount: Int = 10
    ) {
    }
}
