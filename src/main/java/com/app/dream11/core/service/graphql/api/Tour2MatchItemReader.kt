/*
 * Turns the nested object reader for one matches element into a Match1 by calling Match1's
 * companion invoke.
 */
package com.app.dream11.core.service.graphql.api

import kotlin.jvm.internal.Lambda
import kotlin.Function1
import com.apollographql.apollo.api.internal.ResponseReader

internal object Tour2MatchItemReader :
    Lambda<ShmeUpcomingMatchesQuery.Match1>(1),
    Function1<ResponseReader, ShmeUpcomingMatchesQuery.Match1> {
  /**
   * The matches list-item closure calls this object through readObject.
   */
  override fun invoke(reader: ResponseReader): ShmeUpcomingMatchesQuery.Match1 =
      ShmeUpcomingMatchesQuery.Match1.invoke(reader)
}
