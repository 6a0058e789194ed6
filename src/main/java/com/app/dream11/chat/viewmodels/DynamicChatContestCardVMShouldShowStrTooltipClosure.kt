/*
 * After loading, with data present, returns true unless the refund tag message is empty. A null
 * anywhere in the chain also gives true, because null is not equal to true.
 */
package com.app.dream11.chat.viewmodels

import com.app.dream11.core.service.graphql.api.Social.chat.DynamicContestChatCardQuery
import o.Optional

internal object DynamicChatContestCardVMShouldShowStrTooltipClosure : (Pair<Boolean, Optional<DynamicContestChatCardQuery.Data>>) -> Boolean {

  override fun invoke(it: Pair<Boolean, Optional<DynamicContestChatCardQuery.Data>>): Boolean {
    return if (!it.first && !it.second.isEmpty()) it.second.getOrNull()?.contest?.sameTeamRefund?.refundTag?.message?.isEmpty() != true else false
  }
}
