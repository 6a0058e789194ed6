/*
 * Reads one element of the squads list as a nested object and builds a
 * ShmeUpcomingMatchesQuery.Squad1 from it through Squad1.invoke.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object ShmeUpcomingMatchesQueryEdge1CompanionInvokeSquadsClosure1x1 : Function1<ResponseReader.ListItemReader, ShmeUpcomingMatchesQuery.Squad1> {
  override fun invoke(reader: ResponseReader.ListItemReader): ShmeUpcomingMatchesQuery.Squad1
      = reader.readObject<ShmeUpcomingMatchesQuery.Squad1> {
      // This lambda parameter hides the outer list-item reader and reads the fields of the squad
      // object.
      reader ->
      ShmeUpcomingMatchesQuery.Squad1.invoke(reader)
  }
}
