/*
 * Stateless singleton function that builds a MatchData.MyNetworkInfo from a ResponseReader by
 * passing the reader straight to the companion invoke.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object MatchDataCompanionInvokeMyNetworkInfoClosure1x1 : Function1<ResponseReader, MatchData.MyNetworkInfo> {
  override fun invoke(reader: ResponseReader): MatchData.MyNetworkInfo =
      MatchData.MyNetworkInfo.invoke(reader)
}
