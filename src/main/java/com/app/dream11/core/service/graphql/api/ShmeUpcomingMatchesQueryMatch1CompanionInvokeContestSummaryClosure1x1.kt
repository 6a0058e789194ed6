/*
 * Stateless function object that builds a ContestSummary2 by passing the given ResponseReader
 * straight to ContestSummary2's companion invoke.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object ShmeUpcomingMatchesQueryMatch1CompanionInvokeContestSummaryClosure1x1 : Function1<ResponseReader, ShmeUpcomingMatchesQuery.ContestSummary2> {
  public override operator fun invoke(reader: ResponseReader): ShmeUpcomingMatchesQuery.ContestSummary2 =
      ShmeUpcomingMatchesQuery.ContestSummary2.invoke(reader)}
