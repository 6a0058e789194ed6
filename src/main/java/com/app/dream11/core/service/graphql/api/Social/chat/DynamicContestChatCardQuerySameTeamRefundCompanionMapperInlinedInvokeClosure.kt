package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader as onPlayFromSearch
import com.apollographql.apollo.api.internal.ResponseFieldMapper as onPlayFromUri

/**
 * Adapts SameTeamRefund.invoke to the onPlayFromUri mapper interface for callers expecting a
 * mapper.
 */
class DynamicContestChatCardQuerySameTeamRefundCompanionMapperInlinedInvokeClosure : onPlayFromUri<DynamicContestChatCardQuery.SameTeamRefund> {
  override fun map(responseReader: onPlayFromSearch): DynamicContestChatCardQuery.SameTeamRefund
      = DynamicContestChatCardQuery.SameTeamRefund.invoke(responseReader)
}
