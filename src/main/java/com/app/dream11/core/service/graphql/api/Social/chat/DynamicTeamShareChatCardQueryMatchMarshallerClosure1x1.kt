/*
 * Writes a match's squads list by writing each Squad as an object through that squad's own
 * marshaller.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseWriter

internal object DynamicTeamShareChatCardQueryMatchMarshallerClosure1x1 :
    (List<DynamicTeamShareChatCardQuery.Squad>?, ResponseWriter.ListItemWriter) -> Unit {
  public override fun invoke(value: List<DynamicTeamShareChatCardQuery.Squad>?,
      listItemWriter: ResponseWriter.ListItemWriter): Unit {
    // A null list writes no items, and an empty list also writes none.
    value?.forEach { it -> listItemWriter.writeObject(it.marshaller()) }
  }
}
