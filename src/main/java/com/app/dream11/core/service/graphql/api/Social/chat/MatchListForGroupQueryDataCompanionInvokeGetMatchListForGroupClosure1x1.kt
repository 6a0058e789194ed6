/*
 * Singleton function object that reads a GetMatchListForGroup from a ResponseReader by delegating
 * to that type's companion invoke, adding no checks of its own.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader

internal object MatchListForGroupQueryDataCompanionInvokeGetMatchListForGroupClosure1x1 :
    Function1<ResponseReader, MatchListForGroupQuery.GetMatchListForGroup> {
  override fun invoke(reader: ResponseReader): MatchListForGroupQuery.GetMatchListForGroup =
      MatchListForGroupQuery.GetMatchListForGroup.invoke(reader)
}
