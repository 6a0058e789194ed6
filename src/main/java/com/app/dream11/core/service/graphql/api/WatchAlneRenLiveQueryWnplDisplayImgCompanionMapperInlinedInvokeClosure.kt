/*
 * Adapts WnplDisplayImg's companion invoke to the ResponseFieldMapper interface; map forwards the
 * reader unchanged and returns the built WnplDisplayImg.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class WatchAlneRenLiveQueryWnplDisplayImgCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<WatchAlneRenLiveQuery.WnplDisplayImg> {
  override fun map(responseReader: ResponseReader): WatchAlneRenLiveQuery.WnplDisplayImg =
      WatchAlneRenLiveQuery.WnplDisplayImg.invoke(responseReader)
}
