package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader as onPlayFromSearch
import com.apollographql.apollo.api.internal.ResponseFieldMapper as onPlayFromUri

/**
 * Mapper for GetMatchListForGroup; the nullable type matches the other mapper classes in this
 * query.
 */
class MatchListForGroupQueryGetMatchListForGroupCompanionMapperInlinedInvokeClosure :
    onPlayFromUri<MatchListForGroupQuery.GetMatchListForGroup> {
  override fun map(responseReader: onPlayFromSearch): MatchListForGroupQuery.GetMatchListForGroup =
      MatchListForGroupQuery.GetMatchListForGroup.invoke(responseReader)
}
