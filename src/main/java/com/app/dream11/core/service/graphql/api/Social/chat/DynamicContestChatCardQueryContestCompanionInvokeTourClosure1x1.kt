/*
 * Singleton function value that parses a Tour from a ResponseReader by delegating straight to
 * Tour.invoke, holding no state of its own.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.app.dream11.core.service.graphql.api.Social.chat.DynamicContestChatCardQuery.Tour

import com.apollographql.apollo.api.internal.ResponseReader

internal object DynamicContestChatCardQueryContestCompanionInvokeTourClosure1x1 : (ResponseReader) -> Tour {
  override fun invoke(reader: ResponseReader): Tour = Tour.invoke(reader)
}
