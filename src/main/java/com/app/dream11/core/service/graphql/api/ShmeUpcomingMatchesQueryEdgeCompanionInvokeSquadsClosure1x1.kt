package com.app.dream11.core.service.graphql.api

import kotlin.Function1
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Reads one element of a Squad list: readObject on the ListItemReader gives the lambda a reader
 * scoped to that element, and the companion invoke of Squad builds the result from it.
 */
internal object ShmeUpcomingMatchesQueryEdgeCompanionInvokeSquadsClosure1x1 : Function1<ResponseReader.ListItemReader, ShmeUpcomingMatchesQuery.Squad> {
    override fun invoke(reader: ResponseReader.ListItemReader): ShmeUpcomingMatchesQuery.Squad {
        return reader.readObject<ShmeUpcomingMatchesQuery.Squad> { ShmeUpcomingMatchesQuery.Squad.invoke(it) }
    }
}
