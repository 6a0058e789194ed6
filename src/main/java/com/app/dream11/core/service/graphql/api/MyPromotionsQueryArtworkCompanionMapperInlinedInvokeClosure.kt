/*
 * ResponseFieldMapper that builds a MyPromotionsQuery.Artwork by passing the reader straight to
 * its constructor, reading no fields itself.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class MyPromotionsQueryArtworkCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<MyPromotionsQuery.Artwork> {
  override fun map(reader: ResponseReader): MyPromotionsQuery.Artwork = MyPromotionsQuery.Artwork(reader)
}
