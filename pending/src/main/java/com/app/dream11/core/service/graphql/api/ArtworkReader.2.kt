/*
 * Function object building a MyPromotionsQuery.Artwork by handing the given ResponseReader to its
 * constructor.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object ArtworkReader : (ResponseReader)->MyPromotionsQuery.Artwork {
  override fun invoke(reader: ResponseReader): MyPromotionsQuery.Artwork = MyPromotionsQuery.Artwork(reader)
}
