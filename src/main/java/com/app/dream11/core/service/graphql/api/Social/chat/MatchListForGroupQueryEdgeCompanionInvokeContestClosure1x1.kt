/*
 * Singleton function object that parses a MatchListForGroupQuery.Contest from a ResponseReader,
 * delegating entirely to the Contest companion invoke.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader

internal object MatchListForGroupQueryEdgeCompanionInvokeContestClosure1x1 :
    Function1<ResponseReader, MatchListForGroupQuery.Contest> {
  override fun invoke(reader: ResponseReader): MatchListForGroupQuery.Contest =
      MatchListForGroupQuery.Contest.invoke(reader)
}
