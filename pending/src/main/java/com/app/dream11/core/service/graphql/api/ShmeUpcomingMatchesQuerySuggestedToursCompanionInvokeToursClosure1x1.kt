package com.app.dream11.core.service.graphql.api

import kotlin.jvm.internal.Lambda
import o.getParentForAccessibility
import o.onPlayFromSearch

internal object ShmeUpcomingMatchesQuerySuggestedToursCompanionInvokeToursClosure1x1 :
    Lambda<ShmeUpcomingMatchesQuery.Tour2>(1),
    getParentForAccessibility<onPlayFromSearch.Instrument, ShmeUpcomingMatchesQuery.Tour2> {
  /**
   * Turns each list item of tours into a Tour2 by handing SuggestedToursToursItemReader to the
   * item reader's `$values`.
   */
  override fun invoke(reader: onPlayFromSearch.Instrument): ShmeUpcomingMatchesQuery.Tour2 =
      reader.`$values`<ShmeUpcomingMatchesQuery.Tour2>(SuggestedToursToursItemReader)
}
