/*
 * Builds an Amount from a response reader by passing the reader straight to Amount's companion
 * invoke.
 */
package com.app.dream11.core.service.graphql.api

import kotlin.jvm.internal.Lambda
import kotlin.Function1
import com.apollographql.apollo.api.internal.ResponseReader

internal object ShmeUpcomingMatchesQueryWinnerBreakupCompanionInvokeAmountClosure1x1 :
    Lambda<ShmeUpcomingMatchesQuery.Amount>(1),
    Function1<ResponseReader, ShmeUpcomingMatchesQuery.Amount> {
  /**
   * The Function1 shape lets this object be passed wherever a reader-to-Amount lambda is expected.
   */
  override fun invoke(reader: ResponseReader): ShmeUpcomingMatchesQuery.Amount =
      ShmeUpcomingMatchesQuery.Amount.invoke(reader)
}
