/*
 * ResponseFieldMapper for ContestListForGroupQuery.Edge; map forwards the reader to the Edge
 * companion invoke and returns the resulting edge unchanged.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ContestListForGroupQueryEdgeCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<ContestListForGroupQuery.Edge> {
  override fun map(responseReader: ResponseReader): ContestListForGroupQuery.Edge {
    return ContestListForGroupQuery.Edge.invoke(responseReader)
  }
}
