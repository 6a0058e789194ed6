/*
 * Apollo ResponseFieldMapper for MatchListForGroupQuery.PageInfo; map gives its reader to the
 * PageInfo companion invoke and returns the PageInfo that call builds.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseFieldMapper

class MatchListForGroupQueryPageInfoCompanionMapperInlinedInvokeClosure :
    ResponseFieldMapper<MatchListForGroupQuery.PageInfo> {
  override fun map(responseReader: ResponseReader): MatchListForGroupQuery.PageInfo =
      MatchListForGroupQuery.PageInfo.invoke(responseReader)
}
