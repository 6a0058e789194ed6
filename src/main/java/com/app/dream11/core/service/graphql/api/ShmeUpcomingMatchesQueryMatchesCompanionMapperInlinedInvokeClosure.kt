/*
 * Maps a ResponseReader to Matches through the companion invoke, in the ResponseFieldMapper shape
 * that Apollo calls when it parses a response. The class keeps no fields.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseFieldMapper

class ShmeUpcomingMatchesQueryMatchesCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<ShmeUpcomingMatchesQuery.Matches> {
  override fun map(responseReader: ResponseReader): ShmeUpcomingMatchesQuery.Matches =
      ShmeUpcomingMatchesQuery.Matches.invoke(responseReader)
}
