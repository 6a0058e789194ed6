/*
 * Gives Apollo a ResponseFieldMapper for Artwork2. The map call only forwards the reader to
 * Artwork2.invoke, so any change to how Artwork2 is parsed belongs there, not here.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.Artwork2
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ShmeUpcomingMatchesQueryArtwork2CompanionMapperInlinedInvokeClosure : ResponseFieldMapper<ShmeUpcomingMatchesQuery.Artwork2> {
  override fun map(responseReader: ResponseReader): Artwork2 = Artwork2.invoke(responseReader)
}
