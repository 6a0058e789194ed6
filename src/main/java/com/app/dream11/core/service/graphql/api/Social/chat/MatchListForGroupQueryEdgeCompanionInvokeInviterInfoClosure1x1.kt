/*
 * Stateless singleton function object that maps a ResponseReader to an InviterInfo by delegating
 * to the InviterInfo companion invoke.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader

internal object MatchListForGroupQueryEdgeCompanionInvokeInviterInfoClosure1x1 :
    Function1<ResponseReader, MatchListForGroupQuery.InviterInfo> {
  override fun invoke(reader: ResponseReader): MatchListForGroupQuery.InviterInfo =
      MatchListForGroupQuery.InviterInfo.invoke(reader)
}
