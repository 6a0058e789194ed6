package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader as onPlayFromSearch
import com.apollographql.apollo.api.internal.ResponseFieldMapper as onPlayFromUri

/**
 * Mapper wrapper for Squad, delegating all parsing to Squad.invoke with the given reader.
 */
class DynamicTeamShareChatCardQuerySquadCompanionMapperInlinedInvokeClosure :
    onPlayFromUri<DynamicTeamShareChatCardQuery.Squad> {
  public override fun map(responseReader: onPlayFromSearch): DynamicTeamShareChatCardQuery.Squad =
      DynamicTeamShareChatCardQuery.Squad.invoke(responseReader)
}
