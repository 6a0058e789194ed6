package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader as onPlayFromSearch
import com.apollographql.apollo.api.internal.ResponseFieldMapper as onPlayFromUri

/**
 * Mapper wrapper for Match, delegating all parsing to Match.invoke with the same reader.
 */
class DynamicTeamShareChatCardQueryMatchCompanionMapperInlinedInvokeClosure :
    onPlayFromUri<DynamicTeamShareChatCardQuery.Match> {
  public override fun map(responseReader: onPlayFromSearch): DynamicTeamShareChatCardQuery.Match =
      DynamicTeamShareChatCardQuery.Match.invoke(responseReader)
}
