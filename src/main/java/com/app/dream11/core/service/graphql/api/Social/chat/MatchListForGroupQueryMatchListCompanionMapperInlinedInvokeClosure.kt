package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader as onPlayFromSearch
import com.apollographql.apollo.api.internal.ResponseFieldMapper as onPlayFromUri

/**
 * Mapper for one MatchList element; it hands the reader straight to MatchList.invoke.
 */
class MatchListForGroupQueryMatchListCompanionMapperInlinedInvokeClosure :
    onPlayFromUri<MatchListForGroupQuery.MatchList> {
  override fun map(responseReader: onPlayFromSearch): MatchListForGroupQuery.MatchList =
      MatchListForGroupQuery.MatchList.invoke(responseReader)
}
