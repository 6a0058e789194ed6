/*
 * Singleton (ResponseReader) -> RefundTag function that delegates to RefundTag.invoke, so
 * RefundTag parsing can be passed as a value rather than as a call.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.app.dream11.core.service.graphql.api.Social.chat.DynamicContestChatCardQuery.RefundTag

import com.apollographql.apollo.api.internal.ResponseReader

internal object DynamicContestChatCardQuerySameTeamRefundCompanionInvokeRefundTagClosure1x1 :
    (ResponseReader) -> RefundTag {
  override fun invoke(reader: ResponseReader): RefundTag = RefundTag.invoke(reader)
}
