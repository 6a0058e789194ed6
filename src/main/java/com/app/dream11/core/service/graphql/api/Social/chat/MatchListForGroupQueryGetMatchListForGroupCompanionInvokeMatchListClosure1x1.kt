/*
 * Turns a single list element, given as a ListItemReader, into a MatchList.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader

internal object MatchListForGroupQueryGetMatchListForGroupCompanionInvokeMatchListClosure1x1 :
    Function1<ResponseReader.ListItemReader, MatchListForGroupQuery.MatchList> {
  // Reads one list element as a nested object.
  override fun invoke(reader: ResponseReader.ListItemReader): MatchListForGroupQuery.MatchList =
      reader.readObject({
        // The object reader that readObject supplies, not the list item reader, is what MatchList
        // parsing receives.
        MatchListForGroupQuery.MatchList.invoke(it)
      })
}
