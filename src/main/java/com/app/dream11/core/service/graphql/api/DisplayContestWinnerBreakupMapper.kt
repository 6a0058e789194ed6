/*
 * Wraps WinnerBreakup.invoke as one stateless function object, which the winner-breakup list
 * reader hands to readObject to build each list item.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.WinnerBreakup
import com.apollographql.apollo.api.internal.ResponseReader

internal object DisplayContestWinnerBreakupMapper : Function1<ResponseReader,WinnerBreakup> {
  override fun invoke(reader: ResponseReader): WinnerBreakup = WinnerBreakup.invoke(reader)
}
