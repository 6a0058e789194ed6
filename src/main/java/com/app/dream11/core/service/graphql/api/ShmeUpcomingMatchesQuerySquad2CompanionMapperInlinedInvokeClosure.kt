/*
 * Maps a response object to a Squad2 by handing the whole reader to the Squad2 companion's invoke;
 * no fields are read here.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ShmeUpcomingMatchesQuerySquad2CompanionMapperInlinedInvokeClosure : ResponseFieldMapper<ShmeUpcomingMatchesQuery.Squad2> {
    override fun map(responseReader: ResponseReader) = ShmeUpcomingMatchesQuery.Squad2.invoke(responseReader)
}
