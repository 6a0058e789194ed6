package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader as onPlayFromSearch
import com.apollographql.apollo.api.internal.ResponseFieldMapper as onPlayFromUri

/**
 * Mapper for the MatchList-level PageInfo; it delegates straight to PageInfo.invoke.
 */
class MatchListForGroupQueryPageInfoCompanionMapperInlinedInvokeClosure :
    onPlayFromUri<MatchListForGroupQuery.PageInfo> {
  override fun map(responseReader: onPlayFromSearch): MatchListForGroupQuery.PageInfo =
      MatchListForGroupQuery.PageInfo.invoke(responseReader)
}
