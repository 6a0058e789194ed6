/*
 * Maps a response object to a Squad by handing the whole reader to the Squad companion's invoke;
 * no fields are read here.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ShmeUpcomingMatchesQuerySquadCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<ShmeUpcomingMatchesQuery.Squad> {
    override fun map(responseReader: ResponseReader) = ShmeUpcomingMatchesQuery.Squad.invoke(responseReader)
}
