/*
 * Wraps WinnerBreakup's companion invoke in a ResponseFieldMapper, so a WinnerBreakup can be
 * mapped from a response reader.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseFieldMapper

public class ShmeUpcomingMatchesQueryWinnerBreakupCompanionMapperInlinedInvokeClosure :
    ResponseFieldMapper<ShmeUpcomingMatchesQuery.WinnerBreakup> {
  /**
   * Keeps no state; each call reads afresh.
   */
  override fun map(responseReader: ResponseReader): ShmeUpcomingMatchesQuery.WinnerBreakup =
      ShmeUpcomingMatchesQuery.WinnerBreakup.invoke(responseReader)
}
