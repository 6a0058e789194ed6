/*
 * Writes a LiveBroadcast2 artwork list in list order, each Artwork2 as a nested object through its
 * own marshaller.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

internal object ShmeUpcomingMatchesQueryLiveBroadcast2MarshallerClosure1x1 : Function2<List<ShmeUpcomingMatchesQuery.Artwork2>?, ResponseWriter.ListItemWriter, Unit> {
  public override operator fun invoke(list: List<ShmeUpcomingMatchesQuery.Artwork2>?, listItemWriter: ResponseWriter.ListItemWriter) { 
    // A null list skips the loop entirely, so no items are written.
    list?.forEach { item -> 
      listItemWriter.writeObject(item.marshaller())
    }
  }
}
