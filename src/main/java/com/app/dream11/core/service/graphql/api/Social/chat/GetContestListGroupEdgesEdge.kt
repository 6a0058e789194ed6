/*
 * Function object that builds a ContestListForGroupQuery.Edge from a ResponseReader via the Edge
 * companion invoke. The edges list reader passes it to readObject for every item.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import kotlin.jvm.internal.Lambda
import com.apollographql.apollo.api.internal.ResponseReader

internal object GetContestListGroupEdgesEdge :
    Lambda<ContestListForGroupQuery.Edge>(1),
    Function1<ResponseReader, ContestListForGroupQuery.Edge> {
  override fun invoke(reader: ResponseReader): ContestListForGroupQuery.Edge {
    return ContestListForGroupQuery.Edge.invoke(reader)
  }
}
