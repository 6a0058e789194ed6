package com.sendbird.android.internal.stats

/** A stat stored and uploaded one by one, as it happened. */
abstract class DefaultStat(type: StatType) : BaseStat(type)
