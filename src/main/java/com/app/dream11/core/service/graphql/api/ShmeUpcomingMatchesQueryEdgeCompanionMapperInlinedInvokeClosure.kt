package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Adapts Edge.invoke to the ResponseFieldMapper interface so a reader can build an Edge.
 */
class ShmeUpcomingMatchesQueryEdgeCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<ShmeUpcomingMatchesQuery.Edge> {
    override fun map(responseReader: ResponseReader): ShmeUpcomingMatchesQuery.Edge {
        return ShmeUpcomingMatchesQuery.Edge.invoke(responseReader)
    }
}
