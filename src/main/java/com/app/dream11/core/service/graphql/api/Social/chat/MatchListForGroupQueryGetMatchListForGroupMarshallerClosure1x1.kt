/*
 * Writes each MatchList of a list as one object through the list item writer, using that element's
 * own marshaller.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseWriter

internal object MatchListForGroupQueryGetMatchListForGroupMarshallerClosure1x1 :
    Function2<List<MatchListForGroupQuery.MatchList>?, ResponseWriter.ListItemWriter, Unit>
    {
  override fun invoke(
      matchList: List<MatchListForGroupQuery.MatchList>?,
      listItemWriter: ResponseWriter.ListItemWriter
  ) {
    // A null list writes no items.
    matchList?.forEach { it ->
      listItemWriter.writeObject(it.marshaller())
    }
  }
}
