/*
 * ResponseFieldMapper for Player that holds no state: map hands its ResponseReader to
 * Player.invoke and returns the result unchanged.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.HomeUpcomingMatchesQuery.Player
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class HomeUpcomingMatchesQueryPlayerCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<Player> {
  override fun map(responseReader: ResponseReader): Player = Player.invoke(responseReader)
}
