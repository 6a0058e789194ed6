package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader as onPlayFromSearch
import com.apollographql.apollo.api.internal.ResponseFieldMapper as onPlayFromUri

/**
 * Mapper for one Edge of a match list; it delegates straight to Edge.invoke.
 */
class MatchListForGroupQueryEdgeCompanionMapperInlinedInvokeClosure :
    onPlayFromUri<MatchListForGroupQuery.Edge> {
  override fun map(responseReader: onPlayFromSearch): MatchListForGroupQuery.Edge =
      MatchListForGroupQuery.Edge.invoke(responseReader)
}
