/*
 * Serializes an Edge's list of images, writing each Image as a nested object through that image's
 * own marshaller, in list order.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseWriter

internal object MiniProfileQueryEdgeMarshallerClosure1x1 :
    (List<MiniProfileQuery.Image>?, ResponseWriter.ListItemWriter) -> Unit {
  /**
   * A null list and an empty list both make no calls on the writer.
   */
  override operator fun invoke(list: List<MiniProfileQuery.Image>?, listItemWriter: ResponseWriter.ListItemWriter) {
    // writes each image as a nested object
    list?.forEach { listItemWriter.writeObject(it.marshaller()) }
  }
}
