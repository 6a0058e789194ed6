package com.app.dream11.core.service.graphql.api.Social.chat

import o.onPlayFromSearch

/**
 * Reads a single squads list item; the list reader calls this once per element.
 */
internal object DynamicTeamShareChatCardQueryMatchCompanionInvokeSquadsClosure1x1 :
    (onPlayFromSearch.Instrument) -> DynamicTeamShareChatCardQuery.Squad {
  public override fun invoke(reader: onPlayFromSearch.Instrument): DynamicTeamShareChatCardQuery.Squad =
      reader.`$values`<DynamicTeamShareChatCardQuery.Squad> {
    DynamicTeamShareChatCardQuery.Squad.invoke(it)
  }
}
