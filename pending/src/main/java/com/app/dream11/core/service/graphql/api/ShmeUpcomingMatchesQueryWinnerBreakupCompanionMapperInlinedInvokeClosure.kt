package com.app.dream11.core.service.graphql.api

import o.onPlayFromSearch
import o.onPlayFromUri

public class ShmeUpcomingMatchesQueryWinnerBreakupCompanionMapperInlinedInvokeClosure :
    onPlayFromUri<ShmeUpcomingMatchesQuery.WinnerBreakup> {
  /**
   * Builds WinnerBreakup by delegating the whole read to WinnerBreakup.invoke on the reader.
   */
  override fun map(responseReader: onPlayFromSearch): ShmeUpcomingMatchesQuery.WinnerBreakup =
      ShmeUpcomingMatchesQuery.WinnerBreakup.invoke(responseReader)
}
