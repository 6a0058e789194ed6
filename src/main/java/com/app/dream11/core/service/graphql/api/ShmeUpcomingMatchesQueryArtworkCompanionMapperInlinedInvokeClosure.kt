/*
 * Gives Apollo a ResponseFieldMapper for Artwork. The map call forwards the reader to
 * Artwork.invoke and returns its result unchanged; the class has no fields, so instances can be
 * reused freely.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.Artwork
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ShmeUpcomingMatchesQueryArtworkCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<ShmeUpcomingMatchesQuery.Artwork> {
  override fun map(responseReader: ResponseReader): Artwork = Artwork.invoke(responseReader)
}
