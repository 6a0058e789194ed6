/*
 * Serializes artworks into a response list, writing each element as an object through that
 * Artwork's own marshaller.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

internal object MyPromotionsQueryPromotionFeedBannerMarshallerClosure1x1 : (List<MyPromotionsQuery.Artwork>?, ResponseWriter.ListItemWriter)
    ->Unit {
  /**
   * A null list writes nothing and yields Unit through the elvis branch.
   */
  override fun invoke(list: List<MyPromotionsQuery.Artwork>?, listItemWriter: ResponseWriter.ListItemWriter): Unit =
      list?.forEach { listItemWriter.writeObject(it.marshaller()) } ?: Unit
}
