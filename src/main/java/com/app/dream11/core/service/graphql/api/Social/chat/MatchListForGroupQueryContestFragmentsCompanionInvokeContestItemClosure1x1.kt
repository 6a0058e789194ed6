/*
 * Singleton function object that turns a ResponseReader into a ContestItem fragment by passing the
 * reader straight to ContestItem's companion invoke.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.app.dream11.core.service.graphql.api.fragment.ContestItem
import com.apollographql.apollo.api.internal.ResponseReader

internal object MatchListForGroupQueryContestFragmentsCompanionInvokeContestItemClosure1x1 :
    Function1<ResponseReader, ContestItem> {
  override fun invoke(reader: ResponseReader): ContestItem = ContestItem.invoke(reader)
}
