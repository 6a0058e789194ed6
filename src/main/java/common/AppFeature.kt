package common

import android.util.Log
import o.AppConfigStore
import shared.AnalyticsManager
import shared.FirebaseKeys
import java.util.concurrent.ConcurrentHashMap

/**
 * App-wide feature the React bridges use: analytics (through [AnalyticsManager]), the onboarding
 * flags, log lines for the data highway, custom crash-report values and usage counters.
 */
open class AppFeature(private val configStore: AppConfigStore) : AnalyticsManager() {
    private val usageCounters = ConcurrentHashMap<String, Long>()

    fun setIsOnBoarding(onBoarding: Boolean) {
        configStore.setIsOnBoarding(onBoarding)
    }

    fun persistOnBoardingFlag(onBoarding: Boolean) {
        configStore.saveOnBoardingFlag(onBoarding)
    }

    fun isOnBoarding(): Boolean = configStore.isOnBoarding

    /** A log line for the data highway (the app's log sink). */
    fun pushLogsDataHighway(tag: String, message: String) {
        Log.i(tag, message)
        trackEvent(LOG_EVENT, mapOf("tag" to tag, "message" to message))
    }

    /** Attaches [value] to crash reports as the latest custom value. */
    fun setCustomKeyValue(value: String) {
        FirebaseKeys.setCustomKey(CUSTOM_VALUE_KEY, value)
    }

    fun incrementUsage(key: String, by: Long = 1) {
        usageCounters.merge(key, by, Long::plus)
    }

    /** The usage counters gathered so far (key to count); sending usage stats reads them. */
    fun getLongKeys(): Map<String, Long> {
        val stats = HashMap(usageCounters)
        trackEvent(USAGE_STATS_EVENT, stats)
        return stats
    }

    companion object {
        const val LOG_EVENT = "DataHighwayLog"
        const val USAGE_STATS_EVENT = "UsageStats"
        const val CUSTOM_VALUE_KEY = "custom_value"
    }
}
