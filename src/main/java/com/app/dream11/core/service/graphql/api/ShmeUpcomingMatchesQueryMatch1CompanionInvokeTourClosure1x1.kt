/*
 * Builds a Tour3 from a ResponseReader through its companion invoke, packaged as a function object
 * for reading the nested tour field.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

object ShmeUpcomingMatchesQueryMatch1CompanionInvokeTourClosure1x1 : Function1<ResponseReader, ShmeUpcomingMatchesQuery.Tour3> {
  override operator fun invoke(reader: ResponseReader): ShmeUpcomingMatchesQuery.Tour3 =
      ShmeUpcomingMatchesQuery.Tour3.invoke(reader)
}
