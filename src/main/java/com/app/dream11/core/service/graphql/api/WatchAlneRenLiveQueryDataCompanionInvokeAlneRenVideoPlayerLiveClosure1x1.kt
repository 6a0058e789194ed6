package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Reads the nested alneRenVideoPlayerLive object by delegating straight to that type's companion
 * invoke.
 */
internal object WatchAlneRenLiveQueryDataCompanionInvokeAlneRenVideoPlayerLiveClosure1x1 :
    Function1<ResponseReader, WatchAlneRenLiveQuery.AlneRenVideoPlayerLive> {
  override fun invoke(reader: ResponseReader): WatchAlneRenLiveQuery.AlneRenVideoPlayerLive =
      WatchAlneRenLiveQuery.AlneRenVideoPlayerLive.invoke(reader)
}
