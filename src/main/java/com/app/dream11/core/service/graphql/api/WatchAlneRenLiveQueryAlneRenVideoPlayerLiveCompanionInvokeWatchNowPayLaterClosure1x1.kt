/*
 * A stateless singleton function that reads a WatchNowPayLater object by passing the given
 * ResponseReader unchanged to that type's companion invoke.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object WatchAlneRenLiveQueryAlneRenVideoPlayerLiveCompanionInvokeWatchNowPayLaterClosure1x1 :
    Function1<ResponseReader, WatchAlneRenLiveQuery.WatchNowPayLater> {
  override fun invoke(reader: ResponseReader): WatchAlneRenLiveQuery.WatchNowPayLater =
      WatchAlneRenLiveQuery.WatchNowPayLater.invoke(reader)
}
