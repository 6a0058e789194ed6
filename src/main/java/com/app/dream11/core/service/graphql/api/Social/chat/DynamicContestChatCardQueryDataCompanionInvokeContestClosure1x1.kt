/*
 * Singleton (ResponseReader) -> Contest function that delegates to Contest.invoke, so Contest
 * parsing can be supplied wherever a reader function is expected.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.app.dream11.core.service.graphql.api.Social.chat.DynamicContestChatCardQuery.Contest

import com.apollographql.apollo.api.internal.ResponseReader

internal object DynamicContestChatCardQueryDataCompanionInvokeContestClosure1x1 : (ResponseReader) -> Contest {
  override fun invoke(reader: ResponseReader): Contest = Contest.invoke(reader)
}
