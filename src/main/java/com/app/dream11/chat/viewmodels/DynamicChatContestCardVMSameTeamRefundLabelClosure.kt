/*
 * Returns the same-team refund tag label once loading is done and data is present. While loading,
 * or if any link in the chain is missing, it returns an empty string.
 */
package com.app.dream11.chat.viewmodels

import com.app.dream11.core.service.graphql.api.Social.chat.DynamicContestChatCardQuery
import o.Optional

internal object DynamicChatContestCardVMSameTeamRefundLabelClosure : (Pair<Boolean, Optional<DynamicContestChatCardQuery.Data>>) -> String {
  override fun invoke(it: Pair<Boolean, Optional<DynamicContestChatCardQuery.Data>>): String {
    return if (!it.first && !it.second.isEmpty()) it.second.getOrNull()?.contest?.sameTeamRefund?.refundTag?.label ?: "" else ""
  }
}
