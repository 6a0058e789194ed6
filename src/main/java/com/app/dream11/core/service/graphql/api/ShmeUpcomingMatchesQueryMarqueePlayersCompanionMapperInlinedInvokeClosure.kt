package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as onPlayFromSearch
import com.apollographql.apollo.api.internal.ResponseFieldMapper as onPlayFromUri

class ShmeUpcomingMatchesQueryMarqueePlayersCompanionMapperInlinedInvokeClosure : onPlayFromUri<ShmeUpcomingMatchesQuery.MarqueePlayers> {
  /**
   * Delegates to the MarqueePlayers companion's invoke so parsing stays in one place.
   */
  public override fun map(responseReader: onPlayFromSearch): ShmeUpcomingMatchesQuery.MarqueePlayers = ShmeUpcomingMatchesQuery.MarqueePlayers.invoke(responseReader)
}
