/*
 * Builds MarqueePlayers from a response through Apollo's ResponseFieldMapper interface. Its map
 * method only forwards the reader to MarqueePlayers.invoke, so parsing rules live there.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class HomeUpcomingMatchesQueryMarqueePlayersCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<HomeUpcomingMatchesQuery.MarqueePlayers> {
  override fun map(responseReader: ResponseReader): HomeUpcomingMatchesQuery.MarqueePlayers =
      HomeUpcomingMatchesQuery.MarqueePlayers.invoke(responseReader)
}
