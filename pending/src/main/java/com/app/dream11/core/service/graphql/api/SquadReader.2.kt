package com.app.dream11.core.service.graphql.api

import o.ResponseReader

/**
 * Shared by the squads list-item closure to read each Squad object.
 */
internal object SquadReader : Function1<ResponseReader, HomeUpcomingMatchesQuery.Squad> {
  override fun invoke(reader: ResponseReader): HomeUpcomingMatchesQuery.Squad =
      HomeUpcomingMatchesQuery.Squad.invoke(reader)
}
