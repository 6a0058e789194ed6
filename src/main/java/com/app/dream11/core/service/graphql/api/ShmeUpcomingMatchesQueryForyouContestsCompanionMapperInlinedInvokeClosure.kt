/*
 * Adapts ForyouContests.invoke to ResponseFieldMapper, so a ResponseReader on that object yields a
 * ShmeUpcomingMatchesQuery.ForyouContests. The mapper keeps no state.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ShmeUpcomingMatchesQueryForyouContestsCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<ShmeUpcomingMatchesQuery.ForyouContests> {
  override fun map(responseReader: ResponseReader) =
      ShmeUpcomingMatchesQuery.ForyouContests.invoke(responseReader)
}
