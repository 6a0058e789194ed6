package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as onPlayFromSearch
import com.apollographql.apollo.api.internal.ResponseFieldMapper as onPlayFromUri

class ShmeUpcomingMatchesQueryLiveBroadcast2CompanionMapperInlinedInvokeClosure : onPlayFromUri<ShmeUpcomingMatchesQuery.LiveBroadcast2> {
  /**
   * Delegates to the LiveBroadcast2 companion's invoke, keeping this mapper a thin adapter over
   * it.
   */
  public override fun map(responseReader: onPlayFromSearch): ShmeUpcomingMatchesQuery.LiveBroadcast2 = ShmeUpcomingMatchesQuery.LiveBroadcast2.invoke(responseReader)
}
