/*
 * Apollo ResponseFieldMapper for MatchListForGroupQuery.Edge; each map call forwards the given
 * reader to the Edge companion invoke and returns that Edge.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseFieldMapper

class MatchListForGroupQueryEdgeCompanionMapperInlinedInvokeClosure :
    ResponseFieldMapper<MatchListForGroupQuery.Edge> {
  override fun map(responseReader: ResponseReader): MatchListForGroupQuery.Edge =
      MatchListForGroupQuery.Edge.invoke(responseReader)
}
