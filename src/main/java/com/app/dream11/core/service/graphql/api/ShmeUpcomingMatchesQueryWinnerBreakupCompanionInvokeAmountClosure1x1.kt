package com.app.dream11.core.service.graphql.api

import kotlin.jvm.internal.Lambda
import kotlin.Function1 as getParentForAccessibility
import com.apollographql.apollo.api.internal.ResponseReader as onPlayFromSearch

internal object ShmeUpcomingMatchesQueryWinnerBreakupCompanionInvokeAmountClosure1x1 :
    Lambda<ShmeUpcomingMatchesQuery.Amount>(1),
    getParentForAccessibility<onPlayFromSearch, ShmeUpcomingMatchesQuery.Amount> {
  /**
   * Reads the nested Amount object of a WinnerBreakup from the reader handed in for that field.
   */
  override fun invoke(reader: onPlayFromSearch): ShmeUpcomingMatchesQuery.Amount =
      ShmeUpcomingMatchesQuery.Amount.invoke(reader)
}
