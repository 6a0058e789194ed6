/*
 * Builds a Squad2 from a ResponseReader through its companion invoke. The squads list closure
 * hands it to readObject for each list item.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

object Match1SquadReader : Function1<ResponseReader, ShmeUpcomingMatchesQuery.Squad2> {
  override operator fun invoke(reader: ResponseReader): ShmeUpcomingMatchesQuery.Squad2 =
      ShmeUpcomingMatchesQuery.Squad2.invoke(reader)
}
