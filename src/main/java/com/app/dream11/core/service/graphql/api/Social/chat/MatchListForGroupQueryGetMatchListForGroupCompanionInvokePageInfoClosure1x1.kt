/*
 * Singleton function object that parses PageInfo1 from a ResponseReader through its companion
 * invoke; PageInfo1 is a distinct type from PageInfo.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader

internal object MatchListForGroupQueryGetMatchListForGroupCompanionInvokePageInfoClosure1x1 :
    Function1<ResponseReader, MatchListForGroupQuery.PageInfo1> {
  override fun invoke(reader: ResponseReader): MatchListForGroupQuery.PageInfo1 =
      MatchListForGroupQuery.PageInfo1.invoke(reader)
}
