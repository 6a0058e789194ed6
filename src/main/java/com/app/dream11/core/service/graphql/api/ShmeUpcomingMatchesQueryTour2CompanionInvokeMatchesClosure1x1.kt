/*
 * Reads one element of a Tour2 matches list as an object and returns it as a Match1.
 */
package com.app.dream11.core.service.graphql.api

import kotlin.jvm.internal.Lambda
import kotlin.Function1
import com.apollographql.apollo.api.internal.ResponseReader

internal object ShmeUpcomingMatchesQueryTour2CompanionInvokeMatchesClosure1x1 :
    Lambda<ShmeUpcomingMatchesQuery.Match1>(1),
    Function1<ResponseReader.ListItemReader, ShmeUpcomingMatchesQuery.Match1> {
  /**
   * Tour2MatchItemReader receives the nested reader and builds the Match1 through Match1's
   * companion invoke.
   */
  override fun invoke(reader: ResponseReader.ListItemReader): ShmeUpcomingMatchesQuery.Match1 =
      reader.readObject<ShmeUpcomingMatchesQuery.Match1>(Tour2MatchItemReader)
}
