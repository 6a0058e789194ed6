/*
 * Keeps a device id, a last-sent timestamp and the pending stats, stored as a set of JSON strings
 * with a separately stored count, in a private SharedPreferences file. appendStat reads the whole
 * set, adds one stat and rewrites it. putStats and clearDisallowedStats replace the set, and
 * clearStats empties it but keeps the device id and timestamp. Mutating methods are synchronized
 * on the instance and write with apply.
 */
package com.sendbird.android.internal.stats

import android.content.Context
import android.content.SharedPreferences
import com.sendbird.android.internal.GsonHolder
import com.sendbird.android.internal.log.Logger
import java.util.UUID

internal class DefaultStatPrefs(context: Context) {
    private val preferences: SharedPreferences by lazy {
        context.getSharedPreferences(PREFERENCES_KEY, Context.MODE_PRIVATE)
    }

    /**
     * Returns 0 when no send has been recorded.
     */
    internal fun getLastSentAt(): Long = preferences.getLong(PREFERENCE_KEY_LAST_SENT_AT, 0)

    internal fun getStatCount(): Int = preferences.getInt(PREFERENCE_KEY_STAT_COUNT, 0)

    internal fun getDeviceId(): String {
        // Generates and saves a random UUID on the first call; later calls return the saved value.
        return preferences.getString(PREFERENCE_KEY_DEVICE_ID, null) ?: UUID.randomUUID().toString().also {
            preferences
                .edit()
                .putString(PREFERENCE_KEY_DEVICE_ID, it)
                .apply()
        }
    }

    internal fun getStats(): List<DefaultStat> = getStatsAsString().mapNotNull { it.toDefaultStat() }
    /**
     * Copies the returned set, since sets from getStringSet must not be modified; a missing key
     * yields an empty set.
     */
    private fun getStatsAsString(): Set<String> =
        preferences.getStringSet(PREFERENCE_KEY_STATS, mutableSetOf())?.toSet() ?: mutableSetOf()

    @Synchronized
    internal fun clearAll() {
        Logger.d("clearAll()")
        preferences
            .edit()
            .clear()
            .apply()
    }

    @Synchronized
    internal fun appendStat(stat: DefaultStat) {
        Logger.d("appendStat(stat: $stat)")
        // Because stats are stored as a set of JSON strings, appending a stat whose JSON equals a
        // stored one leaves the set unchanged while the count still rises; for example, a count of
        // 3 with 3 strings becomes 4 with 3. Stored entries that fail to parse are dropped by the
        // rewrite.
        val statsToPut = getStats() + stat
        val statCountToPut = getStatCount()
        preferences
            .edit()
            .putStringSet(PREFERENCE_KEY_STATS, statsToPut.mapNotNullTo(mutableSetOf()) { GsonHolder.gson.toJson(it) })
            .putInt(PREFERENCE_KEY_STAT_COUNT, statCountToPut + 1)
            .apply()
    }

    @Synchronized
    internal fun putStats(stats: List<DefaultStat>) {
        // The count is the list size, so duplicate stats are counted even though the set collapses
        // them.
        preferences
            .edit()
            .putStringSet(PREFERENCE_KEY_STATS, stats.map { GsonHolder.gson.toJson(it) }.toSet())
            .putInt(PREFERENCE_KEY_STAT_COUNT, stats.size)
            .apply()
    }

    @Synchronized
    internal fun clearStats() {
        Logger.d("clearStats()")
        preferences
            .edit()
            .apply {
                remove(PREFERENCE_KEY_STATS)
                putInt(PREFERENCE_KEY_STAT_COUNT, 0)
            }
            .apply()
    }

    @Synchronized
    internal fun clearDisallowedStats(allowedStatTypes: Set<StatType>) {
        Logger.d("clearDisallowedStats(allowedStatTypes: $allowedStatTypes)")
        // Rewrites the set and resets the count to the number of kept stats, which also drops
        // stored entries that fail to parse.
        getStats().filter { it.type in allowedStatTypes }.let(::putStats)
    }

    @Synchronized
    internal fun updateLastSentAt(lastSentAt: Long = System.currentTimeMillis()) {
        Logger.d("updateLastSentAt()")
        // Only moves the timestamp forward; an older or equal value is ignored, for example 100
        // when 200 is stored.
        if (getLastSentAt() < lastSentAt) {
            preferences
                .edit()
                .putLong(PREFERENCE_KEY_LAST_SENT_AT, lastSentAt)
                .apply()
        }
    }

    companion object {
        private const val PREFERENCES_KEY: String = "com.sendbird.sdk.messaging.default_stats_preference"
        private const val PREFERENCE_KEY_DEVICE_ID: String = "PREFERENCE_KEY_DEVICE_ID"
        private const val PREFERENCE_KEY_LAST_SENT_AT: String = "PREFERENCE_KEY_LAST_SENT_AT"
        private const val PREFERENCE_KEY_STAT_COUNT: String = "PREFERENCE_KEY_STAT_COUNT"
        private const val PREFERENCE_KEY_STATS: String = "PREFERENCE_KEY_STATS"
    }
}
