package com.app.dream11.core.service.graphql.api

import o.onPlayFromSearch
import o.onPlayFromUri

class ShmeUpcomingMatchesQueryMatchCompanionMapperInlinedInvokeClosure : onPlayFromUri<ShmeUpcomingMatchesQuery.Match> {
  /**
   * Delegates to the Match companion's invoke, adapting it to the mapper interface.
   */
  public override fun map(responseReader: onPlayFromSearch): ShmeUpcomingMatchesQuery.Match = ShmeUpcomingMatchesQuery.Match.invoke(responseReader)
}
