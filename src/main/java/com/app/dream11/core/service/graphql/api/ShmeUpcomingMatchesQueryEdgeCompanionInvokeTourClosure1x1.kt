/*
 * Singleton Function1 that forwards a ResponseReader to the companion invoke of Tour and returns
 * the Tour that is read.
 */
package com.app.dream11.core.service.graphql.api

import kotlin.Function1
import com.apollographql.apollo.api.internal.ResponseReader

internal object ShmeUpcomingMatchesQueryEdgeCompanionInvokeTourClosure1x1 : Function1<ResponseReader, ShmeUpcomingMatchesQuery.Tour> {
    override fun invoke(reader: ResponseReader): ShmeUpcomingMatchesQuery.Tour {
        return ShmeUpcomingMatchesQuery.Tour.invoke(reader)
    }
}
