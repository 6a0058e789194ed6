/*
 * Maps a ResponseReader to a MatchHighlight1 by calling that type's companion invoke, wrapped in
 * the ResponseFieldMapper form that Apollo expects. The class has no fields, so instances hold no
 * state.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseFieldMapper

class ShmeUpcomingMatchesQueryMatchHighlight1CompanionMapperInlinedInvokeClosure : ResponseFieldMapper<ShmeUpcomingMatchesQuery.MatchHighlight1> {
  override fun map(responseReader: ResponseReader): ShmeUpcomingMatchesQuery.MatchHighlight1 =
      ShmeUpcomingMatchesQuery.MatchHighlight1.invoke(responseReader)
}
