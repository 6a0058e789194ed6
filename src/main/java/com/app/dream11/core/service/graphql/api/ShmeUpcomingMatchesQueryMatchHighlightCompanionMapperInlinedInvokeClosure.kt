package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as onPlayFromSearch
import com.apollographql.apollo.api.internal.ResponseFieldMapper as onPlayFromUri

/**
 * Mapper that turns a response reader into MatchHighlight by deferring to its companion invoke.
 */
class ShmeUpcomingMatchesQueryMatchHighlightCompanionMapperInlinedInvokeClosure : onPlayFromUri<ShmeUpcomingMatchesQuery.MatchHighlight> {
  override fun map(responseReader: onPlayFromSearch): ShmeUpcomingMatchesQuery.MatchHighlight =
      ShmeUpcomingMatchesQuery.MatchHighlight.invoke(responseReader)
}
