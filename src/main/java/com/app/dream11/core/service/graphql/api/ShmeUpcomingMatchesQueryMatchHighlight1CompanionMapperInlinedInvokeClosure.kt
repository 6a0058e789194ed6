package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as onPlayFromSearch
import com.apollographql.apollo.api.internal.ResponseFieldMapper as onPlayFromUri

/**
 * Mapper that turns a response reader into MatchHighlight1 by deferring to its companion invoke.
 */
class ShmeUpcomingMatchesQueryMatchHighlight1CompanionMapperInlinedInvokeClosure : onPlayFromUri<ShmeUpcomingMatchesQuery.MatchHighlight1> {
  override fun map(responseReader: onPlayFromSearch): ShmeUpcomingMatchesQuery.MatchHighlight1 =
      ShmeUpcomingMatchesQuery.MatchHighlight1.invoke(responseReader)
}
