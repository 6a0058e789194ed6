package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as onPlayFromSearch
import com.apollographql.apollo.api.internal.ResponseFieldMapper as onPlayFromUri

/**
 * Mapper that builds Matches from a response reader through the companion invoke.
 */
class ShmeUpcomingMatchesQueryMatchesCompanionMapperInlinedInvokeClosure : onPlayFromUri<ShmeUpcomingMatchesQuery.Matches> {
  override fun map(responseReader: onPlayFromSearch): ShmeUpcomingMatchesQuery.Matches =
      ShmeUpcomingMatchesQuery.Matches.invoke(responseReader)
}
