package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader as onPlayFromSearch

/**
 * Reads the RoundDetails object nested under MatchList; stateless, so one instance serves all.
 */
internal object MatchListForGroupQueryMatchListCompanionInvokeRoundDetailsClosure1x1 :
    Function1<onPlayFromSearch, MatchListForGroupQuery.RoundDetails> {
  override fun invoke(reader: onPlayFromSearch): MatchListForGroupQuery.RoundDetails =
      MatchListForGroupQuery.RoundDetails.invoke(reader)
}
