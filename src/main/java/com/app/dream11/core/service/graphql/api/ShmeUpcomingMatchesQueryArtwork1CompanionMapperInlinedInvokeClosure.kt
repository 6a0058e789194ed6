/*
 * Gives Apollo a ResponseFieldMapper for Artwork1. Each map call forwards the reader to
 * Artwork1.invoke, which does all the field reading, so instances hold nothing and can be reused.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.Artwork1
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ShmeUpcomingMatchesQueryArtwork1CompanionMapperInlinedInvokeClosure : ResponseFieldMapper<ShmeUpcomingMatchesQuery.Artwork1> {
  override fun map(responseReader: ResponseReader): Artwork1 = Artwork1.invoke(responseReader)
}
