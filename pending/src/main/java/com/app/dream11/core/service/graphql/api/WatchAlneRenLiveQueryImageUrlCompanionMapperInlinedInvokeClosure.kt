package com.app.dream11.core.service.graphql.api

import o.ResponseFieldMapper
import o.ResponseReader

/**
 * Mapper form of the ImageUrl companion invoke; it only forwards the reader unchanged.
 */
class WatchAlneRenLiveQueryImageUrlCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<WatchAlneRenLiveQuery.ImageUrl> {
  override fun map(responseReader: ResponseReader): WatchAlneRenLiveQuery.ImageUrl =
      WatchAlneRenLiveQuery.ImageUrl.invoke(responseReader)
}
