/*
 * Writes a marquee player list in list order, each Player as a nested object through its own
 * marshaller.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

internal object ShmeUpcomingMatchesQueryMarqueePlayersMarshallerClosure1x1 : Function2<List<ShmeUpcomingMatchesQuery.Player?>?, ResponseWriter.ListItemWriter, Unit> {
  public override operator fun invoke(list: List<ShmeUpcomingMatchesQuery.Player?>?, listItemWriter: ResponseWriter.ListItemWriter) { 
    // A null list writes nothing; unlike the artwork lists, items may be null, and a null player
    // passes a null marshaller to writeObject rather than being skipped.
    list?.forEach { item -> 
      listItemWriter.writeObject(item?.marshaller())
    }
  }
}
