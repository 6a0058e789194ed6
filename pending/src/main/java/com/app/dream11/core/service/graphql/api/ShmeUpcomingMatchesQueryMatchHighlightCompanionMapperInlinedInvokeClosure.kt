package com.app.dream11.core.service.graphql.api

import o.onPlayFromSearch
import o.onPlayFromUri

/**
 * Mapper that turns a response reader into MatchHighlight by deferring to its companion invoke.
 */
class ShmeUpcomingMatchesQueryMatchHighlightCompanionMapperInlinedInvokeClosure : onPlayFromUri<ShmeUpcomingMatchesQuery.MatchHighlight> {
  override fun map(responseReader: onPlayFromSearch): ShmeUpcomingMatchesQuery.MatchHighlight =
      ShmeUpcomingMatchesQuery.MatchHighlight.invoke(responseReader)
}
