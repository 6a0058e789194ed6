/*
 * Adapts WatchNowPayLater's companion invoke to the ResponseFieldMapper interface; each map call
 * forwards the reader and returns the WatchNowPayLater that invoke builds.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class WatchAlneRenLiveQueryWatchNowPayLaterCompanionMapperInlinedInvokeClosure :
    ResponseFieldMapper<WatchAlneRenLiveQuery.WatchNowPayLater> {
  override fun map(responseReader: ResponseReader): WatchAlneRenLiveQuery.WatchNowPayLater =
      WatchAlneRenLiveQuery.WatchNowPayLater.invoke(responseReader)
}
