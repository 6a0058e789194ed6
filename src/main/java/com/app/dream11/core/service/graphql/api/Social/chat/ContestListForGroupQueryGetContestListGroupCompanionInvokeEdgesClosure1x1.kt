/*
 * Per-item reader for an edges list. Each list entry is read as a nested object, and
 * GetContestListGroupEdgesEdge is handed the object's reader to build the Edge.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import kotlin.jvm.internal.Lambda
import com.apollographql.apollo.api.internal.ResponseReader

internal object ContestListForGroupQueryGetContestListGroupCompanionInvokeEdgesClosure1x1 :
    Lambda<ContestListForGroupQuery.Edge>(1),
    Function1<ResponseReader.ListItemReader,
    ContestListForGroupQuery.Edge> {
  override fun invoke(reader: ResponseReader.ListItemReader): ContestListForGroupQuery.Edge {
    return reader.readObject(GetContestListGroupEdgesEdge)
  }
}
