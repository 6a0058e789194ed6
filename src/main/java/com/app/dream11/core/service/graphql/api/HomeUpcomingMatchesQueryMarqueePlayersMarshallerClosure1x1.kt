/*
 * Writes a nullable list of nullable Player values into a ListItemWriter, one nested object per
 * element in list order, using each Player's marshaller.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.HomeUpcomingMatchesQuery.Player
import com.apollographql.apollo.api.internal.ResponseWriter

internal object HomeUpcomingMatchesQueryMarqueePlayersMarshallerClosure1x1 : (List<Player?>?, ResponseWriter.ListItemWriter) -> Unit {
  override fun invoke(list: List<Player?>?, listItemWriter: ResponseWriter.ListItemWriter) {
    // A null list writes no items at all.
    if (list != null)  {
      for (value in list) {
        // A null element is passed to writeObject as a null marshaller rather than being skipped.
        listItemWriter.writeObject(value?.marshaller())
      }
    }
  }
}
