/*
 * Reads one element of the squads list and turns it into a Squad.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader

internal object DynamicTeamShareChatCardQueryMatchCompanionInvokeSquadsClosure1x1 :
    (ResponseReader.ListItemReader) -> DynamicTeamShareChatCardQuery.Squad {
  public override fun invoke(reader: ResponseReader.ListItemReader): DynamicTeamShareChatCardQuery.Squad =
      reader.readObject<DynamicTeamShareChatCardQuery.Squad> {
    DynamicTeamShareChatCardQuery.Squad.invoke(it)
  }
}
