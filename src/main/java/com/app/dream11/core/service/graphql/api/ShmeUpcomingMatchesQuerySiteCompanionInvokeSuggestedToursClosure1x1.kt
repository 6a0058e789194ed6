/*
 * Adapts SuggestedTours' companion invoke to a Function1, so a SuggestedTours object is parsed
 * from a ResponseReader through this singleton.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object ShmeUpcomingMatchesQuerySiteCompanionInvokeSuggestedToursClosure1x1 :
    Function1<ResponseReader, ShmeUpcomingMatchesQuery.SuggestedTours> {
  override operator fun invoke(reader: ResponseReader): ShmeUpcomingMatchesQuery.SuggestedTours =
      ShmeUpcomingMatchesQuery.SuggestedTours.invoke(reader)
}
