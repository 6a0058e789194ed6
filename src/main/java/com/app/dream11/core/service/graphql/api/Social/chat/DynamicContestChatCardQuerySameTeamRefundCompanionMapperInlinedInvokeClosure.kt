/*
 * Holds no fields; each map call hands the reader to SameTeamRefund.invoke and returns the object
 * it builds.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseFieldMapper

/**
 * Adapts SameTeamRefund.invoke to the ResponseFieldMapper interface for callers expecting a
 * mapper.
 */
class DynamicContestChatCardQuerySameTeamRefundCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<DynamicContestChatCardQuery.SameTeamRefund> {
  /**
   * Exceptions from SameTeamRefund.invoke reach the caller of map unchanged, since nothing here
   * catches them.
   */
  override fun map(responseReader: ResponseReader): DynamicContestChatCardQuery.SameTeamRefund
      = DynamicContestChatCardQuery.SameTeamRefund.invoke(responseReader)
}
