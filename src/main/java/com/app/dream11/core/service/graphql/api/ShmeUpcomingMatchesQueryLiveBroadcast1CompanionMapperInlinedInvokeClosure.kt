package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as onPlayFromSearch
import com.apollographql.apollo.api.internal.ResponseFieldMapper as onPlayFromUri

class ShmeUpcomingMatchesQueryLiveBroadcast1CompanionMapperInlinedInvokeClosure : onPlayFromUri<ShmeUpcomingMatchesQuery.LiveBroadcast1> {
  /**
   * Delegates to the LiveBroadcast1 companion's invoke, keeping this mapper a thin adapter over
   * it.
   */
  public override fun map(responseReader: onPlayFromSearch): ShmeUpcomingMatchesQuery.LiveBroadcast1 = ShmeUpcomingMatchesQuery.LiveBroadcast1.invoke(responseReader)
}
