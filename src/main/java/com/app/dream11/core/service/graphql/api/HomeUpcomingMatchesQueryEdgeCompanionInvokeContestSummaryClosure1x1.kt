/*
 * Reads a ContestSummary nested under an Edge, passing the reader unchanged to
 * ContestSummary.invoke, as a single stateless function object.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object HomeUpcomingMatchesQueryEdgeCompanionInvokeContestSummaryClosure1x1 :
    Function1<ResponseReader, HomeUpcomingMatchesQuery.ContestSummary> {
  override fun invoke(reader: ResponseReader):
      HomeUpcomingMatchesQuery.ContestSummary = HomeUpcomingMatchesQuery.ContestSummary.invoke(reader)
}
