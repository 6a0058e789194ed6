/*
 * Writes a LiveBroadcast artwork list in list order, each Artwork as a nested object through its
 * own marshaller.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

internal object ShmeUpcomingMatchesQueryLiveBroadcastMarshallerClosure1x1 : Function2<List<ShmeUpcomingMatchesQuery.Artwork>?, ResponseWriter.ListItemWriter, Unit> {
  public override operator fun invoke(list: List<ShmeUpcomingMatchesQuery.Artwork>?, listItemWriter: ResponseWriter.ListItemWriter) { 
    // A null list skips the loop entirely, so no items are written.
    list?.forEach { item -> 
      listItemWriter.writeObject(item.marshaller())
    }
  }
}
