package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader as onPlayFromSearch
import com.apollographql.apollo.api.internal.ResponseFieldMapper as onPlayFromUri

/**
 * Adapts EffectiveEntryFee.invoke to the onPlayFromUri mapper interface for callers expecting a
 * mapper.
 */
class DynamicContestChatCardQueryEffectiveEntryFeeCompanionMapperInlinedInvokeClosure : onPlayFromUri<DynamicContestChatCardQuery.EffectiveEntryFee> {
  override fun map(responseReader: onPlayFromSearch): DynamicContestChatCardQuery.EffectiveEntryFee
      = DynamicContestChatCardQuery.EffectiveEntryFee.invoke(responseReader)
}
