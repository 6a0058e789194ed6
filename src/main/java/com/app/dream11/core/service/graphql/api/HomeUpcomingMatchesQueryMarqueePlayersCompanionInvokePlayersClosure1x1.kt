/*
 * Reads one list item as a nested object and hands that object's ResponseReader to
 * HomeUpcomingMatchesQueryMarqueePlayersCompanionInvokePlayersClosure1x1x1, returning the Player
 * it builds.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.HomeUpcomingMatchesQuery.Player
import com.apollographql.apollo.api.internal.ResponseReader

internal object HomeUpcomingMatchesQueryMarqueePlayersCompanionInvokePlayersClosure1x1 : (ResponseReader.ListItemReader) -> Player {
  override fun invoke(reader: ResponseReader.ListItemReader): Player = reader.readObject(HomeUpcomingMatchesQueryMarqueePlayersCompanionInvokePlayersClosure1x1x1)
}
