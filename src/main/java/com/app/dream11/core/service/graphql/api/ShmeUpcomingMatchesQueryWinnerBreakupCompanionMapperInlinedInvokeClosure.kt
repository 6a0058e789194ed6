package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as onPlayFromSearch
import com.apollographql.apollo.api.internal.ResponseFieldMapper as onPlayFromUri

public class ShmeUpcomingMatchesQueryWinnerBreakupCompanionMapperInlinedInvokeClosure :
    onPlayFromUri<ShmeUpcomingMatchesQuery.WinnerBreakup> {
  /**
   * Builds WinnerBreakup by delegating the whole read to WinnerBreakup.invoke on the reader.
   */
  override fun map(responseReader: onPlayFromSearch): ShmeUpcomingMatchesQuery.WinnerBreakup =
      ShmeUpcomingMatchesQuery.WinnerBreakup.invoke(responseReader)
}
