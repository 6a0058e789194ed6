/*
 * Lets Apollo's field mapping build a MarqueePlayers by passing the whole response reader straight
 * to the MarqueePlayers companion invoke; the mapper holds no state.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseFieldMapper

class ShmeUpcomingMatchesQueryMarqueePlayersCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<ShmeUpcomingMatchesQuery.MarqueePlayers> {
  public override fun map(responseReader: ResponseReader): ShmeUpcomingMatchesQuery.MarqueePlayers = ShmeUpcomingMatchesQuery.MarqueePlayers.invoke(responseReader)
}
