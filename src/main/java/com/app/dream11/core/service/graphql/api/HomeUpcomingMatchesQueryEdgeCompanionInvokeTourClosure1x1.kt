/*
 * Reads a Tour nested under an Edge, passing the reader unchanged to Tour.invoke, as a single
 * stateless function object.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object HomeUpcomingMatchesQueryEdgeCompanionInvokeTourClosure1x1 :
    Function1<ResponseReader, HomeUpcomingMatchesQuery.Tour> {
  override fun invoke(reader: ResponseReader): HomeUpcomingMatchesQuery.Tour =
      HomeUpcomingMatchesQuery.Tour.invoke(reader)
}
