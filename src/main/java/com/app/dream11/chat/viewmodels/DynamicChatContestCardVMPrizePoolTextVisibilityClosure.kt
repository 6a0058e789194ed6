/*
 * The prize pool text shows only while the pair's loading flag is false; the data is ignored.
 */
package com.app.dream11.chat.viewmodels

import com.app.dream11.core.service.graphql.api.Social.chat.DynamicContestChatCardQuery
import o.Optional

internal object DynamicChatContestCardVMPrizePoolTextVisibilityClosure : (Pair<Boolean, Optional<DynamicContestChatCardQuery.Data>>) -> Boolean {
  override fun invoke(it: Pair<Boolean, Optional<DynamicContestChatCardQuery.Data>>): Boolean = !it.first
}
