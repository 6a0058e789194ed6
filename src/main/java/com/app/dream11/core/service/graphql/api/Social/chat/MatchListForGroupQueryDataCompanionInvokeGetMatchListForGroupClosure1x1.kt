package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader as onPlayFromSearch

/**
 * Reads the GetMatchListForGroup object nested in Data; a single shared instance because it holds
 * no state.
 */
internal object MatchListForGroupQueryDataCompanionInvokeGetMatchListForGroupClosure1x1 :
    Function1<onPlayFromSearch, MatchListForGroupQuery.GetMatchListForGroup> {
  override fun invoke(reader: onPlayFromSearch): MatchListForGroupQuery.GetMatchListForGroup =
      MatchListForGroupQuery.GetMatchListForGroup.invoke(reader)
}
