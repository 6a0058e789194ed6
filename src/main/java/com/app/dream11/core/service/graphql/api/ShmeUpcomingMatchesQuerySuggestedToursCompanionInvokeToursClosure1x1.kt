/*
 * Reads one element of a tours list as an object and returns it as a Tour2.
 */
package com.app.dream11.core.service.graphql.api

import kotlin.jvm.internal.Lambda
import kotlin.Function1
import com.apollographql.apollo.api.internal.ResponseReader

internal object ShmeUpcomingMatchesQuerySuggestedToursCompanionInvokeToursClosure1x1 :
    Lambda<ShmeUpcomingMatchesQuery.Tour2>(1),
    Function1<ResponseReader.ListItemReader, ShmeUpcomingMatchesQuery.Tour2> {
  /**
   * The nested reader goes to SuggestedToursToursItemReader, which builds the Tour2 through
   * Tour2's companion invoke.
   */
  override fun invoke(reader: ResponseReader.ListItemReader): ShmeUpcomingMatchesQuery.Tour2 =
      reader.readObject<ShmeUpcomingMatchesQuery.Tour2>(SuggestedToursToursItemReader)
}
