/*
 * Serializes a list of Squad entries into an Apollo list writer, writing each entry as an object
 * via its marshaller().
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

internal object PromotionalMatchesQueryMatchMarshallerClosure1x2 : Function2<List<PromotionalMatchesQuery.Squad>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(list: List<PromotionalMatchesQuery.Squad>?,
      listItemWriter: ResponseWriter.ListItemWriter) {
    // Both a null and an empty list produce no writes; non-empty lists are written in their
    // iteration order.
    list?.forEach { it ->
      listItemWriter.writeObject(it.marshaller())
    }
  }
}
