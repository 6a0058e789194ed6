/*
 * Singleton Function1 that passes a ResponseReader to the companion invoke of ContestSummary1 and
 * returns the object built there, for use as a nested-object reader.
 */
package com.app.dream11.core.service.graphql.api

import kotlin.Function1
import com.apollographql.apollo.api.internal.ResponseReader

internal object ShmeUpcomingMatchesQueryEdge1CompanionInvokeContestSummaryClosure1x1 : Function1<ResponseReader, ShmeUpcomingMatchesQuery.ContestSummary1> {
    override fun invoke(reader: ResponseReader): ShmeUpcomingMatchesQuery.ContestSummary1 {
        return ShmeUpcomingMatchesQuery.ContestSummary1.invoke(reader)
    }
}
