package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader as onPlayFromSearch
import com.apollographql.apollo.api.internal.ResponseFieldMapper as onPlayFromUri

/**
 * Mapper for InviterInfo; the nullable result type fits the mapper interface used by this query.
 */
class MatchListForGroupQueryInviterInfoCompanionMapperInlinedInvokeClosure :
    onPlayFromUri<MatchListForGroupQuery.InviterInfo> {
  override fun map(responseReader: onPlayFromSearch): MatchListForGroupQuery.InviterInfo =
      MatchListForGroupQuery.InviterInfo.invoke(responseReader)
}
