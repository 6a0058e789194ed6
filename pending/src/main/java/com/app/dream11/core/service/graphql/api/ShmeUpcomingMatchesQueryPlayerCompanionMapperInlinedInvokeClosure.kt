package com.app.dream11.core.service.graphql.api

import o.ResponseMapper
import o.ResponseReader

/**
 * Exposes Player's companion invoke as a ResponseMapper for callers needing the mapper interface.
 */
class ShmeUpcomingMatchesQueryPlayerCompanionMapperInlinedInvokeClosure : ResponseMapper<ShmeUpcomingMatchesQuery.Player> {
  override fun map(responseReader: ResponseReader): ShmeUpcomingMatchesQuery.Player = ShmeUpcomingMatchesQuery.Player.invoke(responseReader)
}
