/*
 * Writes a nullable list of tour pill matches into a response list, one object per entry.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter
import kotlin.Function2

internal object TourPillsQueryTourPillsMarshallerClosure1x2 : Function2<kotlin.collections.List<TourPillsQuery.TourPillMatch?>?, ResponseWriter.ListItemWriter, kotlin.Unit> {
  override fun invoke(`value`: kotlin.collections.List<TourPillsQuery.TourPillMatch?>?,
      listItemWriter: ResponseWriter.ListItemWriter) {
    // A null list writes nothing, and a null entry passes a null marshaller.
    `value`?.forEach { it ->
      listItemWriter.writeObject(it?.marshaller())
    }
  }
}
