package com.app.dream11.core.service.graphql.api

import o.onPlayFromSearch
import o.onPlayFromUri

class ShmeUpcomingMatchesQueryLiveBroadcast2CompanionMapperInlinedInvokeClosure : onPlayFromUri<ShmeUpcomingMatchesQuery.LiveBroadcast2> {
  /**
   * Delegates to the LiveBroadcast2 companion's invoke, keeping this mapper a thin adapter over
   * it.
   */
  public override fun map(responseReader: onPlayFromSearch): ShmeUpcomingMatchesQuery.LiveBroadcast2 = ShmeUpcomingMatchesQuery.LiveBroadcast2.invoke(responseReader)
}
