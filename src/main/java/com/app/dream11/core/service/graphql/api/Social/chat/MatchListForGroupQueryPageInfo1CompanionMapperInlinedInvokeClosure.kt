/*
 * Apollo ResponseFieldMapper for MatchListForGroupQuery.PageInfo1; map forwards its reader to the
 * PageInfo1 companion invoke and returns the built PageInfo1 unchanged.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseFieldMapper

class MatchListForGroupQueryPageInfo1CompanionMapperInlinedInvokeClosure :
    ResponseFieldMapper<MatchListForGroupQuery.PageInfo1> {
  override fun map(responseReader: ResponseReader): MatchListForGroupQuery.PageInfo1 =
      MatchListForGroupQuery.PageInfo1.invoke(responseReader)
}
