/*
 * Runs deleteAll for each listed channel with the same sending status. It sums the returned counts
 * and sizes into shared refs and returns both totals as a pair.
 */
package com.sendbird.android.internal.message

import com.sendbird.android.message.SendingStatus
import kotlin.jvm.internal.Ref

internal class SqlcipherMessageDaoImplDeleteAllClosure2(
    private val channelUrls: List<String>,
    private val count: Ref.IntRef,
    private val size: Ref.LongRef,
    private val messageDao: SqlcipherMessageDaoImpl,
    private val sendingStatus: SendingStatus?,
) : Function0<kotlin.Pair<Int, Long>> {
    override fun invoke(): kotlin.Pair<Int, Long> {
        for (channelUrl in channelUrls) {
            val chunk = messageDao.deleteAll(channelUrl, sendingStatus)
            // first goes to the count and second to the size; e.g. results (3, 100) and (2, 50)
            // with both refs at zero return (5, 150).
            count.element += chunk.first
            size.element += chunk.second
        }
        return count.element to size.element
    }
}
