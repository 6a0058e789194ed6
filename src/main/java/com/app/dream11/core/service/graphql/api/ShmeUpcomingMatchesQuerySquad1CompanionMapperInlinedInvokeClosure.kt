/*
 * Maps a response object to a Squad1 by handing the whole reader to the Squad1 companion's invoke;
 * no fields are read here.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ShmeUpcomingMatchesQuerySquad1CompanionMapperInlinedInvokeClosure : ResponseFieldMapper<ShmeUpcomingMatchesQuery.Squad1> {
    override fun map(responseReader: ResponseReader) = ShmeUpcomingMatchesQuery.Squad1.invoke(responseReader)
}
