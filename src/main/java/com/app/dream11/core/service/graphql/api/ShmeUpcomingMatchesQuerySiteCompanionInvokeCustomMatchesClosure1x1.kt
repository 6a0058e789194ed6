/*
 * Adapts CustomMatches' companion invoke to a Function1, so a CustomMatches object is parsed from
 * a ResponseReader through this singleton.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object ShmeUpcomingMatchesQuerySiteCompanionInvokeCustomMatchesClosure1x1 :
    Function1<ResponseReader, ShmeUpcomingMatchesQuery.CustomMatches> {
  override operator fun invoke(reader: ResponseReader): ShmeUpcomingMatchesQuery.CustomMatches =
      ShmeUpcomingMatchesQuery.CustomMatches.invoke(reader)
}
