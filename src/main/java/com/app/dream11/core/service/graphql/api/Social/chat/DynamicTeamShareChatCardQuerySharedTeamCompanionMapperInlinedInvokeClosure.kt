package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader as onPlayFromSearch
import com.apollographql.apollo.api.internal.ResponseFieldMapper as onPlayFromUri

/**
 * Mapper wrapper for SharedTeam, delegating all parsing to SharedTeam.invoke with the given
 * reader.
 */
class DynamicTeamShareChatCardQuerySharedTeamCompanionMapperInlinedInvokeClosure :
    onPlayFromUri<DynamicTeamShareChatCardQuery.SharedTeam> {
  public override fun map(responseReader: onPlayFromSearch): DynamicTeamShareChatCardQuery.SharedTeam
      = DynamicTeamShareChatCardQuery.SharedTeam.invoke(responseReader)
}
