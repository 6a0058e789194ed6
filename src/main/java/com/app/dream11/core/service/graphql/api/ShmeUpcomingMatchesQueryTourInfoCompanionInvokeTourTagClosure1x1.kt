/*
 * Builds a TourTag from a response reader by passing the reader straight to TourTag's companion
 * invoke.
 */
package com.app.dream11.core.service.graphql.api

import kotlin.jvm.internal.Lambda
import kotlin.Function1
import com.apollographql.apollo.api.internal.ResponseReader

internal object ShmeUpcomingMatchesQueryTourInfoCompanionInvokeTourTagClosure1x1 :
    Lambda<ShmeUpcomingMatchesQuery.TourTag>(1),
    Function1<ResponseReader, ShmeUpcomingMatchesQuery.TourTag> {
  /**
   * The Function1 shape lets this object be passed wherever a reader-to-TourTag lambda is
   * expected.
   */
  override fun invoke(reader: ResponseReader): ShmeUpcomingMatchesQuery.TourTag =
      ShmeUpcomingMatchesQuery.TourTag.invoke(reader)
}
