package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader as onPlayFromSearch
import com.apollographql.apollo.api.internal.ResponseFieldMapper as onPlayFromUri

/**
 * Mapper wrapper for Tour, delegating all parsing to Tour.invoke with the given reader.
 */
class DynamicTeamShareChatCardQueryTourCompanionMapperInlinedInvokeClosure :
    onPlayFromUri<DynamicTeamShareChatCardQuery.Tour> {
  public override fun map(responseReader: onPlayFromSearch): DynamicTeamShareChatCardQuery.Tour =
      DynamicTeamShareChatCardQuery.Tour.invoke(responseReader)
}
