/*
 * Turns one element of the edges list into an Edge1. It asks the list-item reader to read a nested
 * object and gives it CustomMatchesEdgeMapper, which then calls Edge1.invoke.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.Edge1
import com.apollographql.apollo.api.internal.ResponseReader

internal object ShmeUpcomingMatchesQueryCustomMatchesCompanionInvokeEdgesClosure1x1 : Function1<ResponseReader.ListItemReader,Edge1> {
  override fun invoke(reader: ResponseReader.ListItemReader): Edge1 = reader.readObject<Edge1>(CustomMatchesEdgeMapper)
}
