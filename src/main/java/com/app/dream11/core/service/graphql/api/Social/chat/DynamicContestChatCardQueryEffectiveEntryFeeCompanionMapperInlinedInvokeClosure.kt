/*
 * Has no fields; each map call forwards the reader to EffectiveEntryFee.invoke and returns its
 * result unchanged.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseFieldMapper

/**
 * Adapts EffectiveEntryFee.invoke to the ResponseFieldMapper interface for callers expecting a
 * mapper.
 */
class DynamicContestChatCardQueryEffectiveEntryFeeCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<DynamicContestChatCardQuery.EffectiveEntryFee> {
  /**
   * Whatever EffectiveEntryFee.invoke throws on a malformed response propagates out of map, since
   * nothing here catches it.
   */
  override fun map(responseReader: ResponseReader): DynamicContestChatCardQuery.EffectiveEntryFee
      = DynamicContestChatCardQuery.EffectiveEntryFee.invoke(responseReader)
}
