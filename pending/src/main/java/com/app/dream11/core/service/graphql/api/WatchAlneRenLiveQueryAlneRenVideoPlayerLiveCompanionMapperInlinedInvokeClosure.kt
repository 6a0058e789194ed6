package com.app.dream11.core.service.graphql.api

import o.ResponseFieldMapper
import o.ResponseReader

/**
 * Mapper form of the AlneRenVideoPlayerLive companion invoke, for callers that need a
 * ResponseFieldMapper rather than a function.
 */
class WatchAlneRenLiveQueryAlneRenVideoPlayerLiveCompanionMapperInlinedInvokeClosure :
    ResponseFieldMapper<WatchAlneRenLiveQuery.AlneRenVideoPlayerLive> {
  override fun map(responseReader: ResponseReader): WatchAlneRenLiveQuery.AlneRenVideoPlayerLive =
      WatchAlneRenLiveQuery.AlneRenVideoPlayerLive.invoke(responseReader)
}
