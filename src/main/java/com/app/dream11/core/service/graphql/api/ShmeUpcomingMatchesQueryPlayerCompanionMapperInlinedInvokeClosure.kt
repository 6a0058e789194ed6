package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Exposes Player's companion invoke as a ResponseFieldMapper for callers needing the mapper interface.
 */
class ShmeUpcomingMatchesQueryPlayerCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<ShmeUpcomingMatchesQuery.Player> {
  override fun map(responseReader: ResponseReader): ShmeUpcomingMatchesQuery.Player = ShmeUpcomingMatchesQuery.Player.invoke(responseReader)
}
