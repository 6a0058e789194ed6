package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader as onPlayFromSearch
import com.apollographql.apollo.api.internal.ResponseFieldMapper as onPlayFromUri

/**
 * Mapper for PageInfo1, the type used under GetMatchListForGroup rather than under MatchList.
 */
class MatchListForGroupQueryPageInfo1CompanionMapperInlinedInvokeClosure :
    onPlayFromUri<MatchListForGroupQuery.PageInfo1> {
  override fun map(responseReader: onPlayFromSearch): MatchListForGroupQuery.PageInfo1 =
      MatchListForGroupQuery.PageInfo1.invoke(responseReader)
}
