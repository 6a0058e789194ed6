package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Adapts Edge1.invoke to ResponseFieldMapper, the Edge1 counterpart of the Edge mapper.
 */
class ShmeUpcomingMatchesQueryEdge1CompanionMapperInlinedInvokeClosure : ResponseFieldMapper<ShmeUpcomingMatchesQuery.Edge1> {
    override fun map(responseReader: ResponseReader): ShmeUpcomingMatchesQuery.Edge1 {
        return ShmeUpcomingMatchesQuery.Edge1.invoke(responseReader)
    }
}
