/*
 * Serializes a MyTeam list item by item, each item through that team's own marshaller.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.app.dream11.core.service.graphql.api.Social.chat.DynamicContestChatCardQuery.MyTeam

import com.apollographql.apollo.api.internal.ResponseWriter

internal object DynamicContestChatCardQueryContestMarshallerClosure1x1 : (List<MyTeam>?, ResponseWriter.ListItemWriter) ->
    Unit {
  override fun invoke(
    data: List<MyTeam>?,
    listItemWriter: ResponseWriter.ListItemWriter
  ) {
    // A null list writes nothing, and items are written in list order.
    data?.forEach {
      listItemWriter.writeObject(it.marshaller())
    }
  }
}
