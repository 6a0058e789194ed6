/*
 * Reads one item of the squads list by handing Match1SquadReader to readObject, which opens the
 * nested object and returns the parsed Squad2.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

object ShmeUpcomingMatchesQueryMatch1CompanionInvokeSquadsClosure1x1 : Function1<ResponseReader.ListItemReader, ShmeUpcomingMatchesQuery.Squad2> {
  override operator fun invoke(reader: ResponseReader.ListItemReader): ShmeUpcomingMatchesQuery.Squad2 =
      reader.readObject(Match1SquadReader)
}
