/*
 * Stores per-day stat records as JSON strings in a private SharedPreferences file, keyed by each
 * stat's key, and merges repeated records for the same key into one. Entries whose keys don't
 * contain today's date are offered for upload. Removed entries are overwritten with a marker
 * rather than erased, so later upserts for that key are ignored, while clearAll and
 * clearDisallowedStats erase entries outright. Mutating methods are synchronized on the instance
 * and write with apply, so the disk write happens asynchronously.
 */
package com.sendbird.android.internal.stats

import android.content.Context
import android.content.SharedPreferences
import com.sendbird.android.internal.GsonHolder
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.utils.toDateString

internal class DailyRecordStatPrefs(context: Context) {
    private val preferences: SharedPreferences by lazy {
        context.getSharedPreferences(PREFERENCES_KEY, Context.MODE_PRIVATE)
    }

    internal fun getDailyRecordStats(): List<DailyRecordStat> {
        return preferences.all.keys.mapNotNull { key ->
            preferences.getString(key, null)?.let { toDailyRecordStat(it) }
        }
    }

    internal fun getUploadCandidateStats(): List<DailyRecordStat> {
        // Stats recorded today are still being accumulated, so only keys of earlier days are candidates.
        return preferences.all.keys.filter { key ->
            System.currentTimeMillis().toDateString(DATE_FORMAT)?.let { today -> !key.contains(today) } == true
        }.mapNotNull { key ->
            preferences.getString(key, null)?.let { toDailyRecordStat(it) }
        }
    }

    /**
     * Counts the same keys that getUploadCandidateStats reads, without parsing them; if today's
     * date can't be formatted, no key counts.
     */
    internal fun getUploadCandidateStatCount(): Int {
        return preferences.all.keys.count { key ->
            System.currentTimeMillis().toDateString(DATE_FORMAT)?.let { today -> !key.contains(today) } == true
        }
    }

    @Synchronized
    internal fun upsert(stat: DailyRecordStat) {
        val existingStatJson = preferences.getString(stat.key, null)
        // A key that remove has marked stays dropped, and further upserts for it are ignored until
        // clearAll erases the file.
        if (existingStatJson == PREFERENCE_DELETED_VALUE) {
            return
        }

        // Merges into the stored record through update; if nothing is stored or the stored JSON
        // can't be parsed, the incoming stat is written as is.
        val statToUpdate = existingStatJson?.let { toDailyRecordStat(it)?.update(stat) }
        preferences
            .edit()
            .putString(stat.key, GsonHolder.gson.toJson(statToUpdate ?: stat))
            .apply()
    }

    @Synchronized
    internal fun remove(stat: DailyRecordStat) = remove(listOf(stat))

    @Synchronized
    internal fun remove(stats: List<DailyRecordStat>) {
        // Keys are deduplicated, so several stats sharing a key mark it only once.
        stats
            .map { it.key }
            .toSet()
            .let {
                preferences
                    .edit()
                    .apply { it.forEach { key -> putString(key, PREFERENCE_DELETED_VALUE) } }
                    .apply()
            }
    }

    @Synchronized
    internal fun clearAll() {
        preferences.edit().clear().apply()
    }

    @Synchronized
    internal fun clearDisallowedStats(allowedStatTypes: Set<StatType>) {
        Logger.d("clearDisallowedStats(allowedStatTypes: $allowedStatTypes)")
        // A value that isn't a string, or doesn't parse, yields a null type, which is never in the
        // allowed set, so that entry is removed too.
        preferences
            .all
            .filterValues { (it as? String)?.let { json -> toDailyRecordStat(json) }?.type !in allowedStatTypes }
            .let {
                preferences.edit().apply {
                    it.keys.forEach { key -> remove(key) }
                }.apply()
            }
    }

    companion object {
        private const val DATE_FORMAT: String = "yyyyMMdd"
        private const val PREFERENCE_DELETED_VALUE: String = "deleted"
        private const val PREFERENCES_KEY: String = "com.sendbird.sdk.messaging.daily_record_stats_preference"
    }
}
