/*
 * Adapts Match.invoke into a shared function object, so the match object nested in a display
 * contest is read into a Match.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.Match
import com.apollographql.apollo.api.internal.ResponseReader

internal object ShmeUpcomingMatchesQueryDisplayContestCompanionInvokeMatchClosure1x1 : Function1<ResponseReader,Match> {
  override fun invoke(reader: ResponseReader): Match = Match.invoke(reader)
}
