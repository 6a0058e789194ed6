/*
 * Serializes the Awards edges list, writing each Edge as a nested object through that edge's own
 * marshaller, in list order.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseWriter

internal object MiniProfileQueryAwardsMarshallerClosure1x1 :
    (List<MiniProfileQuery.Edge>?, ResponseWriter.ListItemWriter) -> Unit {
  /**
   * A null list and an empty list both make no calls on the writer.
   */
  override operator fun invoke(list: List<MiniProfileQuery.Edge>?, listItemWriter: ResponseWriter.ListItemWriter) {
    // writes each edge as a nested object
    list?.forEach { listItemWriter.writeObject(it.marshaller()) }
  }
}
