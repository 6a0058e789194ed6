/*
 * Builds a TourInfo from a response reader by passing the reader to TourInfo's companion invoke.
 */
package com.app.dream11.core.service.graphql.api

import kotlin.jvm.internal.Lambda
import kotlin.Function1
import com.apollographql.apollo.api.internal.ResponseReader

internal object ShmeUpcomingMatchesQueryTour2CompanionInvokeTourInfoClosure1x1 :
    Lambda<ShmeUpcomingMatchesQuery.TourInfo>(1),
    Function1<ResponseReader, ShmeUpcomingMatchesQuery.TourInfo> {
  /**
   * The Function1 shape lets this object be passed wherever a reader-to-TourInfo lambda is
   * expected.
   */
  override fun invoke(reader: ResponseReader): ShmeUpcomingMatchesQuery.TourInfo =
      ShmeUpcomingMatchesQuery.TourInfo.invoke(reader)
}
