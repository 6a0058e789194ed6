/*
 * Reads one element of an Edge's squad list: readObject opens the item as an object, and the
 * lambda hands its reader to Squad.invoke.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object HomeUpcomingMatchesQueryEdgeCompanionInvokeSquadsClosure1x1 :
    Function1<ResponseReader.ListItemReader, HomeUpcomingMatchesQuery.Squad> {
  override fun invoke(reader: ResponseReader.ListItemReader): HomeUpcomingMatchesQuery.Squad =
      reader.readObject<HomeUpcomingMatchesQuery.Squad> { HomeUpcomingMatchesQuery.Squad.invoke(it) }
}
