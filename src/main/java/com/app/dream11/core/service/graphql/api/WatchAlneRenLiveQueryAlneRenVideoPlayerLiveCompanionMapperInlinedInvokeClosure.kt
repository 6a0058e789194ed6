package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Mapper form of the AlneRenVideoPlayerLive companion invoke, for callers that need a
 * ResponseFieldMapper rather than a function.
 */
class WatchAlneRenLiveQueryAlneRenVideoPlayerLiveCompanionMapperInlinedInvokeClosure :
    ResponseFieldMapper<WatchAlneRenLiveQuery.AlneRenVideoPlayerLive> {
  override fun map(responseReader: ResponseReader): WatchAlneRenLiveQuery.AlneRenVideoPlayerLive =
      WatchAlneRenLiveQuery.AlneRenVideoPlayerLive.invoke(responseReader)
}
