package com.sendbird.android.internal.stats

import com.sendbird.android.internal.utils.toDateString

/**
 * A stat accumulated over a day: one record per type and day (its [key]), merged with each new
 * stat of the same key by [update].
 */
abstract class DailyRecordStat(type: StatType) : BaseStat(type) {
    val key: String
        get() = type.value + "_" + (ts.toDateString("yyyyMMdd") ?: "")

    /** This record merged with [other] of the same key. */
    abstract fun update(other: DailyRecordStat): DailyRecordStat
}
