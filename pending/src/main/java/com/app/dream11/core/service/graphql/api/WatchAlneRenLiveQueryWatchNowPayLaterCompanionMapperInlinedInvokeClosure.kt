package com.app.dream11.core.service.graphql.api

import o.ResponseFieldMapper
import o.ResponseReader

/**
 * Mapper form of the WatchNowPayLater companion invoke, for callers that expect a
 * ResponseFieldMapper.
 */
class WatchAlneRenLiveQueryWatchNowPayLaterCompanionMapperInlinedInvokeClosure :
    ResponseFieldMapper<WatchAlneRenLiveQuery.WatchNowPayLater> {
  override fun map(responseReader: ResponseReader): WatchAlneRenLiveQuery.WatchNowPayLater =
      WatchAlneRenLiveQuery.WatchNowPayLater.invoke(responseReader)
}
