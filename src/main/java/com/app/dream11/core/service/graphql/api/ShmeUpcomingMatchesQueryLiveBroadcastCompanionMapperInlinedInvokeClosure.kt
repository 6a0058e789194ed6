package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as onPlayFromSearch
import com.apollographql.apollo.api.internal.ResponseFieldMapper as onPlayFromUri

class ShmeUpcomingMatchesQueryLiveBroadcastCompanionMapperInlinedInvokeClosure : onPlayFromUri<ShmeUpcomingMatchesQuery.LiveBroadcast> {
  /**
   * Delegates to the LiveBroadcast companion's invoke, so the field layout lives in one place;
   * this class only adapts it to the mapper interface.
   */
  public override fun map(responseReader: onPlayFromSearch): ShmeUpcomingMatchesQuery.LiveBroadcast = ShmeUpcomingMatchesQuery.LiveBroadcast.invoke(responseReader)
}
