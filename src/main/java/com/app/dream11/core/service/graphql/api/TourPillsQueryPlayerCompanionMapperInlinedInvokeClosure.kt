/*
 * Adapts the Player companion's invoke operator to Apollo's ResponseFieldMapper, so reading a
 * response object yields a TourPillsQuery.Player.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseFieldMapper

class TourPillsQueryPlayerCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<TourPillsQuery.Player> {
  override fun map(responseReader: ResponseReader): TourPillsQuery.Player =
      TourPillsQuery.Player.invoke(responseReader)
}
