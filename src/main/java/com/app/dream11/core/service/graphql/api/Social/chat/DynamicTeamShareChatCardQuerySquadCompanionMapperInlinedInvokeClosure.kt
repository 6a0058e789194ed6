/*
 * Adapts Squad's companion parser to ResponseFieldMapper, so map builds one Squad by delegating to
 * Squad.invoke with the given reader.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseFieldMapper

class DynamicTeamShareChatCardQuerySquadCompanionMapperInlinedInvokeClosure :
    ResponseFieldMapper<DynamicTeamShareChatCardQuery.Squad> {
  public override fun map(responseReader: ResponseReader): DynamicTeamShareChatCardQuery.Squad =
      DynamicTeamShareChatCardQuery.Squad.invoke(responseReader)
}
