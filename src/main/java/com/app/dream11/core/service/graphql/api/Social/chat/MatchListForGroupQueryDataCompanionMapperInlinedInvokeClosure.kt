package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader as onPlayFromSearch
import com.apollographql.apollo.api.internal.ResponseFieldMapper as onPlayFromUri

/**
 * Root mapper for this query's Data; parsing starts here and descends into nested objects.
 */
class MatchListForGroupQueryDataCompanionMapperInlinedInvokeClosure :
    onPlayFromUri<MatchListForGroupQuery.Data> {
  override fun map(responseReader: onPlayFromSearch): MatchListForGroupQuery.Data =
      MatchListForGroupQuery.Data.invoke(responseReader)
}
