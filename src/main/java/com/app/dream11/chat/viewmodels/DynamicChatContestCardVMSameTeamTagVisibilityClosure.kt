/*
 * Returns true only when loading is done, data is present and the contest carries a same-team
 * refund tag; the tag's contents are not checked.
 */
package com.app.dream11.chat.viewmodels

import com.app.dream11.core.service.graphql.api.Social.chat.DynamicContestChatCardQuery
import o.Optional

internal object DynamicChatContestCardVMSameTeamTagVisibilityClosure : (Pair<Boolean, Optional<DynamicContestChatCardQuery.Data>>) -> Boolean {
  override fun invoke(it: Pair<Boolean, Optional<DynamicContestChatCardQuery.Data>>): Boolean {
    return if (!it.first && !it.second.isEmpty()) it.second.getOrNull()?.contest?.sameTeamRefund?.refundTag != null else false
  }
}
