/*
 * Wraps ImageUrl's companion invoke as a ResponseFieldMapper for callers that need the mapper
 * interface; map simply forwards the reader and returns the result.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class WatchAlneRenLiveQueryImageUrlCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<WatchAlneRenLiveQuery.ImageUrl> {
  override fun map(responseReader: ResponseReader): WatchAlneRenLiveQuery.ImageUrl =
      WatchAlneRenLiveQuery.ImageUrl.invoke(responseReader)
}
