/*
 * Stateless singleton function object that builds a RoundDetails from a ResponseReader by
 * delegating to the RoundDetails companion invoke.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader

internal object MatchListForGroupQueryMatchListCompanionInvokeRoundDetailsClosure1x1 :
    Function1<ResponseReader, MatchListForGroupQuery.RoundDetails> {
  override fun invoke(reader: ResponseReader): MatchListForGroupQuery.RoundDetails =
      MatchListForGroupQuery.RoundDetails.invoke(reader)
}
