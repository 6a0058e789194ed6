/*
 * Turns one element of the winner-breakup list into a WinnerBreakup by having the list-item reader
 * read a nested object through DisplayContestWinnerBreakupMapper, which calls
 * WinnerBreakup.invoke.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.WinnerBreakup
import com.apollographql.apollo.api.internal.ResponseReader

internal object ShmeUpcomingMatchesQueryDisplayContestCompanionInvokeWinnerBreakupClosure1x1 : Function1<ResponseReader.ListItemReader,WinnerBreakup> {
  override fun invoke(reader: ResponseReader.ListItemReader): WinnerBreakup = reader.readObject<WinnerBreakup>(DisplayContestWinnerBreakupMapper)
}
