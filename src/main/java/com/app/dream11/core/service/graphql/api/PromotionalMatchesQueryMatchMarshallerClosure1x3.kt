/*
 * Streams a nullable list of NotificationSubscription values into an Apollo list writer, each
 * element written as an object by its marshaller().
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

internal object PromotionalMatchesQueryMatchMarshallerClosure1x3 : Function2<List<PromotionalMatchesQuery.NotificationSubscription>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(list: List<PromotionalMatchesQuery.NotificationSubscription>?,
      listItemWriter: ResponseWriter.ListItemWriter) {
    // The safe call makes a null list a no-op rather than an error, and element order is kept as
    // written.
    list?.forEach { it ->
      listItemWriter.writeObject(it.marshaller())
    }
  }
}
