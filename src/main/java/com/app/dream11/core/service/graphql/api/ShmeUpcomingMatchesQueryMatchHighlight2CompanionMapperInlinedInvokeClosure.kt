package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as onPlayFromSearch
import com.apollographql.apollo.api.internal.ResponseFieldMapper as onPlayFromUri

/**
 * Mapper that turns a response reader into MatchHighlight2 by deferring to its companion invoke.
 */
class ShmeUpcomingMatchesQueryMatchHighlight2CompanionMapperInlinedInvokeClosure : onPlayFromUri<ShmeUpcomingMatchesQuery.MatchHighlight2> {
  override fun map(responseReader: onPlayFromSearch): ShmeUpcomingMatchesQuery.MatchHighlight2 =
      ShmeUpcomingMatchesQuery.MatchHighlight2.invoke(responseReader)
}
