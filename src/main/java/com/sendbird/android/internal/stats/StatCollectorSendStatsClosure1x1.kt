/*
 * Handles the server response to a StatCollector stats upload. On success it drops the sent batch
 * from the cache, rewrites persisted stats to match and removes sent daily records. A 403200
 * failure switches to COLLECT_ONLY. Afterwards isFlushing is cleared.
 */
package com.sendbird.android.internal.stats

import com.sendbird.android.internal.utils.Response
import com.google.gson.JsonObject

internal class StatCollectorSendStatsClosure1x1(
    private val collector: StatCollector,
    private val dailyRecordStats: List<DailyRecordStat>,
    private val copiedStats: List<DefaultStat>
) : (Response<JsonObject>) -> Unit {
    override fun invoke(response: Response<JsonObject>) {
        if (response is Response.Success) {
            val toAdd = synchronized(collector.cachedDefaultStats) {
                // Keep only the stats cached after the sent batch was copied.
                val add = try {
                    collector.cachedDefaultStats.subList(copiedStats.size, collector.cachedDefaultStats.size).toList()
                } catch (e: Exception) {
                    emptyList()
                }
                collector.cachedDefaultStats.clear()
                collector.cachedDefaultStats.addAll(add)
                add
            }
            collector.defaultStatPrefs.updateLastSentAt()
            collector.defaultStatPrefs.clearStats()
            collector.defaultStatPrefs.putStats(toAdd)
            collector.dailyRecordStatPrefs.remove(dailyRecordStats)
        } else if (response is Response.Failure && response.e.code == 403200) {
            collector.state = StatCollector.State.COLLECT_ONLY
        }
        collector.isFlushing.set(false)
    }
}
