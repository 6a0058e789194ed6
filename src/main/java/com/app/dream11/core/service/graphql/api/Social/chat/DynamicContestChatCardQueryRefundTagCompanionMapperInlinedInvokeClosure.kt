package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseFieldMapper

/**
 * Adapts RefundTag.invoke to the ResponseFieldMapper interface for callers expecting a mapper.
 */
class DynamicContestChatCardQueryRefundTagCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<DynamicContestChatCardQuery.RefundTag> {
  override fun map(responseReader: ResponseReader): DynamicContestChatCardQuery.RefundTag =
      DynamicContestChatCardQuery.RefundTag.invoke(responseReader)
}
