/*
 * Apollo ResponseFieldMapper for MatchListForGroupQuery.RoundDetails; map passes its reader
 * directly to the RoundDetails companion invoke and returns the resulting RoundDetails unchanged.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseFieldMapper

class MatchListForGroupQueryRoundDetailsCompanionMapperInlinedInvokeClosure :
    ResponseFieldMapper<MatchListForGroupQuery.RoundDetails> {
  override fun map(responseReader: ResponseReader): MatchListForGroupQuery.RoundDetails =
      MatchListForGroupQuery.RoundDetails.invoke(responseReader)
}
