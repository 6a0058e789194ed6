/*
 * Builds a new DailyRecordStatPrefs from the held context on each invocation.
 */
package com.sendbird.android.internal.stats

import android.content.Context

internal class StatCollectorDailyRecordStatPrefsClosure2(private val context: Context) : () -> DailyRecordStatPrefs {
    override fun invoke() = DailyRecordStatPrefs(context)
}
