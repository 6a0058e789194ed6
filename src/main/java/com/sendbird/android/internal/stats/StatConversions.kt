package com.sendbird.android.internal.stats

/** Kotlin callers' form of [BaseStatKt.toDefaultStat]: the stored JSON read back as its stat, or null. */
internal fun String.toDefaultStat(): DefaultStat? = BaseStatKt.toDefaultStat(this)

/** Kotlin callers' form of [BaseStatKt.toDailyRecordStat]: the stored JSON read back as its daily record, or null. */
internal fun toDailyRecordStat(json: String): DailyRecordStat? = BaseStatKt.toDailyRecordStat(json)
