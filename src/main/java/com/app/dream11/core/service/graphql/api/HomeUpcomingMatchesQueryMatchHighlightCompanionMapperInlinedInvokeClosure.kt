/*
 * Implements ResponseFieldMapper for MatchHighlight by forwarding the ResponseReader to the
 * companion MatchHighlight.invoke, so the mapper can be handed to APIs that take one.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.HomeUpcomingMatchesQuery.MatchHighlight
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class HomeUpcomingMatchesQueryMatchHighlightCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<MatchHighlight> {
  override fun map(responseReader: ResponseReader): MatchHighlight =
      MatchHighlight.invoke(responseReader)
}
