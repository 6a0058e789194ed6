package com.app.dream11.core.service.graphql.api.Social.chat

import com.app.dream11.core.service.graphql.api.Social.chat.DynamicContestChatCardQuery.MyTeam

import o.onRemoveQueueItem

/**
 * Writes the myTeams list, emitting each team through its own marshaller in list order.
 */
internal object DynamicContestChatCardQueryContestMarshallerClosure1x1 : (List<MyTeam>?, onRemoveQueueItem.Instrument) ->
    Unit {
  override fun invoke(
    data: List<MyTeam>?,
    listItemWriter: onRemoveQueueItem.Instrument
  ) {
    // A null list writes no items; an empty list likewise writes none.
    data?.forEach {
      listItemWriter.valueOf(it.marshaller())
    }
  }
}
