/*
 * Exposes Match's companion invoke through the ResponseFieldMapper interface; map forwards the
 * reader unchanged and returns the built Match.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class WatchAlneRenLiveQueryMatchCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<WatchAlneRenLiveQuery.Match> {
  override fun map(responseReader: ResponseReader): WatchAlneRenLiveQuery.Match = WatchAlneRenLiveQuery.Match.invoke(responseReader)
}
