package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper as ResponseMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ShmeUpcomingMatchesQuerySquad2CompanionMapperInlinedInvokeClosure : ResponseMapper<ShmeUpcomingMatchesQuery.Squad2> {
    /**
     * Squad2 parsing is delegated wholly to its companion invoke here.
     */
    override fun map(responseReader: ResponseReader) = ShmeUpcomingMatchesQuery.Squad2.invoke(responseReader)
}
