/*
 * A singleton function that builds a Match by forwarding the ResponseReader to Match's companion
 * invoke.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object WatchAlneRenLiveQueryDataCompanionInvokeMatchClosure1x1 : Function1<ResponseReader, WatchAlneRenLiveQuery.Match> {
  override fun invoke(reader: ResponseReader): WatchAlneRenLiveQuery.Match = WatchAlneRenLiveQuery.Match.invoke(reader)
}
