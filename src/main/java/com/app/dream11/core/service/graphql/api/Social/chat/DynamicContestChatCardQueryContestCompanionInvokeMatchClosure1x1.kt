/*
 * Stateless singleton that turns a ResponseReader into a Match by calling Match.invoke, so the
 * call can be passed around as a function.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.app.dream11.core.service.graphql.api.Social.chat.DynamicContestChatCardQuery.Match

import com.apollographql.apollo.api.internal.ResponseReader

internal object DynamicContestChatCardQueryContestCompanionInvokeMatchClosure1x1 : (ResponseReader) -> Match {
  override fun invoke(reader: ResponseReader): Match = Match.invoke(reader)
}
