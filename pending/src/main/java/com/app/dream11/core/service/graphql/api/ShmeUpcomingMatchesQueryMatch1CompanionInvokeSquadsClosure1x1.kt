package com.app.dream11.core.service.graphql.api

import o.onPlayFromSearch

object ShmeUpcomingMatchesQueryMatch1CompanionInvokeSquadsClosure1x1 : Function1<onPlayFromSearch.Instrument, ShmeUpcomingMatchesQuery.Squad2> {
  /**
   * Delegates each squads list element to Match1SquadReader through the list item reader.
   */
  override operator fun invoke(reader: onPlayFromSearch.Instrument): ShmeUpcomingMatchesQuery.Squad2 =
      reader.`$values`(Match1SquadReader)
}
