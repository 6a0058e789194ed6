/*
 * Turns a ResponseReader into a HomeUpcomingMatchesQuery.Edge by delegating straight to
 * Edge.invoke, adding no logic of its own.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object EdgeReader : Function1<ResponseReader, HomeUpcomingMatchesQuery.Edge> {
  override fun invoke(reader: ResponseReader): HomeUpcomingMatchesQuery.Edge =
      HomeUpcomingMatchesQuery.Edge.invoke(reader)
}
