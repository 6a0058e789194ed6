package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader as onPlayFromSearch
import com.apollographql.apollo.api.internal.ResponseFieldMapper as onPlayFromUri

/**
 * Adapts RefundTag.invoke to the onPlayFromUri mapper interface for callers expecting a mapper.
 */
class DynamicContestChatCardQueryRefundTagCompanionMapperInlinedInvokeClosure : onPlayFromUri<DynamicContestChatCardQuery.RefundTag> {
  override fun map(responseReader: onPlayFromSearch): DynamicContestChatCardQuery.RefundTag =
      DynamicContestChatCardQuery.RefundTag.invoke(responseReader)
}
