package com.app.dream11.core.service.graphql.api

import o.onPlayFromSearch
import o.onPlayFromUri

class ShmeUpcomingMatchesQueryLiveBroadcast1CompanionMapperInlinedInvokeClosure : onPlayFromUri<ShmeUpcomingMatchesQuery.LiveBroadcast1> {
  /**
   * Delegates to the LiveBroadcast1 companion's invoke, keeping this mapper a thin adapter over
   * it.
   */
  public override fun map(responseReader: onPlayFromSearch): ShmeUpcomingMatchesQuery.LiveBroadcast1 = ShmeUpcomingMatchesQuery.LiveBroadcast1.invoke(responseReader)
}
