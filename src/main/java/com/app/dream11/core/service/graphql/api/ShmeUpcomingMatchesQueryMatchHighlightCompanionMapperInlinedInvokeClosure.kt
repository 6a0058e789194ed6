/*
 * Maps a ResponseReader to a MatchHighlight by calling that type's companion invoke, wrapped in
 * the ResponseFieldMapper form that Apollo expects. The class has no fields, so instances hold no
 * state.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseFieldMapper

class ShmeUpcomingMatchesQueryMatchHighlightCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<ShmeUpcomingMatchesQuery.MatchHighlight> {
  override fun map(responseReader: ResponseReader): ShmeUpcomingMatchesQuery.MatchHighlight =
      ShmeUpcomingMatchesQuery.MatchHighlight.invoke(responseReader)
}
