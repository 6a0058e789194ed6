/*
 * Adapts Data.invoke to the ResponseFieldMapper interface: map passes the reader straight through,
 * so a caller needing a mapper object can parse the query's Data.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseFieldMapper

class DynamicContestChatCardQueryDataCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<DynamicContestChatCardQuery.Data> {
  override fun map(responseReader: ResponseReader): DynamicContestChatCardQuery.Data =
      DynamicContestChatCardQuery.Data.invoke(responseReader)
}
