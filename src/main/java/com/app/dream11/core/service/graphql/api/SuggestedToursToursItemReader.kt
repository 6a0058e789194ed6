/*
 * Turns the nested object reader for one tours element into a Tour2 by calling Tour2's companion
 * invoke.
 */
package com.app.dream11.core.service.graphql.api

import kotlin.jvm.internal.Lambda
import kotlin.Function1
import com.apollographql.apollo.api.internal.ResponseReader

internal object SuggestedToursToursItemReader :
    Lambda<ShmeUpcomingMatchesQuery.Tour2>(1),
    Function1<ResponseReader, ShmeUpcomingMatchesQuery.Tour2> {
  /**
   * The tours list-item closure calls this object through readObject.
   */
  override fun invoke(reader: ResponseReader): ShmeUpcomingMatchesQuery.Tour2 =
      ShmeUpcomingMatchesQuery.Tour2.invoke(reader)
}
