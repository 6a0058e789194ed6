/*
 * Adapts Edge1.invoke into one shared function object, so the edges list reader can pass it to
 * readObject and build each Edge1.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.Edge1
import com.apollographql.apollo.api.internal.ResponseReader

internal object CustomMatchesEdgeMapper : Function1<ResponseReader,Edge1> {
  override fun invoke(reader: ResponseReader): Edge1 = Edge1.invoke(reader)
}
