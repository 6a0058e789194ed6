/*
 * Works like the label mapping but for the refund tag's message. Present data after loading gives
 * the message, and every other case gives an empty string.
 */
package com.app.dream11.chat.viewmodels

import com.app.dream11.core.service.graphql.api.Social.chat.DynamicContestChatCardQuery
import o.Optional

internal object DynamicChatContestCardVMSameTeamRefundToolTipMessageClosure : (Pair<Boolean, Optional<DynamicContestChatCardQuery.Data>>) -> String {

  override fun invoke(it: Pair<Boolean, Optional<DynamicContestChatCardQuery.Data>>): String {
    return if (!it.first && !it.second.isEmpty()) it.second.getOrNull()?.contest?.sameTeamRefund?.refundTag?.message ?: "" else ""
  }
}
