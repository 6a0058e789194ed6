package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as onPlayFromSearch
import com.apollographql.apollo.api.internal.ResponseFieldMapper as onPlayFromUri

public class ShmeUpcomingMatchesQuerySuggestedToursCompanionMapperInlinedInvokeClosure :
    onPlayFromUri<ShmeUpcomingMatchesQuery.SuggestedTours> {
  /**
   * Builds SuggestedTours by delegating the whole read to SuggestedTours.invoke on the given
   * reader.
   */
  override fun map(responseReader: onPlayFromSearch): ShmeUpcomingMatchesQuery.SuggestedTours =
      ShmeUpcomingMatchesQuery.SuggestedTours.invoke(responseReader)
}
