/*
 * Adapts the MarqueePlayers companion's invoke operator to Apollo's ResponseFieldMapper, so
 * reading a response object yields a TourPillsQuery.MarqueePlayers.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseFieldMapper

class TourPillsQueryMarqueePlayersCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<TourPillsQuery.MarqueePlayers> {
  override fun map(responseReader: ResponseReader): TourPillsQuery.MarqueePlayers =
      TourPillsQuery.MarqueePlayers.invoke(responseReader)
}
