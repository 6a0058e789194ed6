/*
 * Builds a ShmeUpcomingMatchesQuery.Tour1 by passing an object-level ResponseReader straight to
 * Tour1.invoke, with no list item to unwrap.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object ShmeUpcomingMatchesQueryEdge1CompanionInvokeTourClosure1x1 : Function1<ResponseReader, ShmeUpcomingMatchesQuery.Tour1> {
  override fun invoke(reader: ResponseReader): ShmeUpcomingMatchesQuery.Tour1 =
      ShmeUpcomingMatchesQuery.Tour1.invoke(reader)
}
