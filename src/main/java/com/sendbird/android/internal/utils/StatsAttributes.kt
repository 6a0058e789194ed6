package com.sendbird.android.internal.utils

import com.sendbird.android.internal.stats.StatType

/**
 * Which stat types each application attribute (from the login reply's attribute list) switches on.
 */
internal val SDK_STATS_ATTRIBUTE_TABLE: Map<String, List<StatType>> = mapOf(
    "sdk_stats_default" to listOf(StatType.API_RESULT, StatType.WS_CONNECT),
    "sdk_stats_local_cache" to listOf(StatType.FEATURE_LOCAL_CACHE, StatType.FEATURE_LOCAL_CACHE_EVENT),
    "sdk_stats_notification" to listOf(StatType.NOTIFICATION_STATS),
)

/** Stats may be collected when any of the app's attributes is a stats attribute. */
internal fun Collection<String>.isSDKStatsAllowed(): Boolean = any { it in SDK_STATS_ATTRIBUTE_TABLE.keys }

/** Returns a copy of the list's items and empties it, under the list's lock. */
internal fun <T> MutableList<T>.copyAndClear(): List<T> = synchronized(this) {
    val copy = toList()
    clear()
    copy
}
