/*
 * Pairs a loading flag with optional query data, so each value on the contest card can be mapped
 * from one combined item.
 */
package com.app.dream11.chat.viewmodels

import com.app.dream11.core.service.graphql.api.Social.chat.DynamicContestChatCardQuery
import o.Optional

internal object DynamicChatContestCardVMContestDataObservableClosure : (Boolean, Optional<DynamicContestChatCardQuery.Data>) -> Pair<Boolean, Optional<DynamicContestChatCardQuery.Data>> {
  override fun invoke(loading: Boolean, data: Optional<DynamicContestChatCardQuery.Data>): Pair<Boolean, Optional<DynamicContestChatCardQuery.Data>> {
    return Pair(loading, data)
  }
}
