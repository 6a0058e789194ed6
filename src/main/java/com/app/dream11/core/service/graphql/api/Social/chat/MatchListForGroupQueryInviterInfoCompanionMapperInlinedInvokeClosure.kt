/*
 * Apollo ResponseFieldMapper for MatchListForGroupQuery.InviterInfo; map forwards the reader to
 * the InviterInfo companion invoke and returns the parsed InviterInfo.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseFieldMapper

class MatchListForGroupQueryInviterInfoCompanionMapperInlinedInvokeClosure :
    ResponseFieldMapper<MatchListForGroupQuery.InviterInfo> {
  override fun map(responseReader: ResponseReader): MatchListForGroupQuery.InviterInfo =
      MatchListForGroupQuery.InviterInfo.invoke(responseReader)
}
