/*
 * Adapts Matches' companion invoke to a Function1, so a Matches object is parsed from a
 * ResponseReader through this singleton.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object ShmeUpcomingMatchesQuerySiteCompanionInvokeMatchesClosure1x1 : Function1<ResponseReader, ShmeUpcomingMatchesQuery.Matches> {
  override operator fun invoke(reader: ResponseReader): ShmeUpcomingMatchesQuery.Matches =
      ShmeUpcomingMatchesQuery.Matches.invoke(reader)
}
