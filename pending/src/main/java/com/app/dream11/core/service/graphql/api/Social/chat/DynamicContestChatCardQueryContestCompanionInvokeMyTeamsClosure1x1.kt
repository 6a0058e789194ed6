package com.app.dream11.core.service.graphql.api.Social.chat

import com.app.dream11.core.service.graphql.api.Social.chat.DynamicContestChatCardQuery.MyTeam

import o.onPlayFromSearch

internal object DynamicContestChatCardQueryContestCompanionInvokeMyTeamsClosure1x1 :
    (onPlayFromSearch.Instrument) -> MyTeam {
  /**
   * Each list element is read through its Instrument, which hands ContestInvokeMyTeamsItem the
   * element's own object reader.
   */
  override fun invoke(reader: onPlayFromSearch.Instrument): MyTeam = reader.`$values`(ContestInvokeMyTeamsItem)
}
