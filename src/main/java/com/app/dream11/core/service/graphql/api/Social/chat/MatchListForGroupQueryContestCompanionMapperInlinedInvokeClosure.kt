/*
 * Adapts parsing of MatchListForGroupQuery.Contest to Apollo's ResponseFieldMapper interface, so a
 * reader positioned on a contest object yields a Contest.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseFieldMapper

class MatchListForGroupQueryContestCompanionMapperInlinedInvokeClosure :
    ResponseFieldMapper<MatchListForGroupQuery.Contest> {
  override fun map(responseReader: ResponseReader): MatchListForGroupQuery.Contest =
      MatchListForGroupQuery.Contest.invoke(responseReader)
}
