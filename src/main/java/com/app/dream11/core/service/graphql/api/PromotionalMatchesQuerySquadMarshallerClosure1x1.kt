/*
 * Writes a nullable list of Flag values into an Apollo list writer, each flag emitted through its
 * own marshaller().
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

internal object PromotionalMatchesQuerySquadMarshallerClosure1x1 : Function2<List<PromotionalMatchesQuery.Flag>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(list: List<PromotionalMatchesQuery.Flag>?, listItemWriter: ResponseWriter.ListItemWriter) {
    // Null or empty input produces no writes; otherwise flags are written one per element, in list
    // order.
    list?.forEach { it ->
      listItemWriter.writeObject(it.marshaller())
    }
  }
}
