/*
 * Stateless singleton wrapping SameTeamRefund.invoke as a (ResponseReader) -> SameTeamRefund
 * function; whatever that invoke does on missing or bad fields applies here unchanged.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.app.dream11.core.service.graphql.api.Social.chat.DynamicContestChatCardQuery.SameTeamRefund

import com.apollographql.apollo.api.internal.ResponseReader

internal object DynamicContestChatCardQueryContestCompanionInvokeSameTeamRefundClosure1x1 :
    (ResponseReader) -> SameTeamRefund {
  override fun invoke(reader: ResponseReader): SameTeamRefund = SameTeamRefund.invoke(reader)
}
