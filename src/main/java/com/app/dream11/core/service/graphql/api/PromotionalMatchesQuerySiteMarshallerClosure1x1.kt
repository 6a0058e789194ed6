/*
 * Writes a nullable list of TourMatch values into an Apollo list writer, one object per match via
 * its marshaller().
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

internal object PromotionalMatchesQuerySiteMarshallerClosure1x1 : Function2<List<PromotionalMatchesQuery.TourMatch>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(list: List<PromotionalMatchesQuery.TourMatch>?, listItemWriter: ResponseWriter.ListItemWriter) {
    // A null list writes nothing because of the safe call; an empty list also writes nothing.
    list?.forEach { it ->
      listItemWriter.writeObject(it.marshaller())
    }
  }
}
