/*
 * Singleton Function1 that passes a ResponseReader to the companion invoke of ForyouContests and
 * returns the resulting object, so it can serve as a nested-object reader.
 */
package com.app.dream11.core.service.graphql.api

import kotlin.Function1
import com.apollographql.apollo.api.internal.ResponseReader

internal object ShmeUpcomingMatchesQueryEdge1CompanionInvokeForyouContestsClosure1x1 : Function1<ResponseReader, ShmeUpcomingMatchesQuery.ForyouContests> {
    override fun invoke(reader: ResponseReader): ShmeUpcomingMatchesQuery.ForyouContests {
        return ShmeUpcomingMatchesQuery.ForyouContests.invoke(reader)
    }
}
