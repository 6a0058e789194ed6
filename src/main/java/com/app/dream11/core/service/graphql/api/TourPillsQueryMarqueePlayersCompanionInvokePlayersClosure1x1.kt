/*
 * Reads one element of a players list: readObject opens the nested object and passes its reader to
 * TourPillsQuery.Player's companion invoke.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object TourPillsQueryMarqueePlayersCompanionInvokePlayersClosure1x1 : Function1<ResponseReader.ListItemReader, TourPillsQuery.Player> {
  override fun invoke(reader: ResponseReader.ListItemReader): TourPillsQuery.Player =
      reader.readObject { reader: ResponseReader -> TourPillsQuery.Player.invoke(reader) }
}
