/*
 * A stateless singleton function that reads an UnclaimedSubscription from a ResponseReader by
 * passing the reader straight to that type's companion invoke, adding no logic.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object WatchAlneRenLiveQueryAlneRenVideoPlayerLiveCompanionInvokeUnclaimedSubscriptionClosure1x1 :
    Function1<ResponseReader, WatchAlneRenLiveQuery.UnclaimedSubscription> {
  override fun invoke(reader: ResponseReader): WatchAlneRenLiveQuery.UnclaimedSubscription =
      WatchAlneRenLiveQuery.UnclaimedSubscription.invoke(reader)
}
