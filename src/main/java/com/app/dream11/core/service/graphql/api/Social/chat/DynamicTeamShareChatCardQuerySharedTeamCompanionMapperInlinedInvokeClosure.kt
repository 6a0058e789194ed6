/*
 * Adapts SharedTeam's companion parser to ResponseFieldMapper, so a caller holding a mapper can
 * build a SharedTeam by passing the reader through to SharedTeam.invoke.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseFieldMapper

class DynamicTeamShareChatCardQuerySharedTeamCompanionMapperInlinedInvokeClosure :
    ResponseFieldMapper<DynamicTeamShareChatCardQuery.SharedTeam> {
  public override fun map(responseReader: ResponseReader): DynamicTeamShareChatCardQuery.SharedTeam
      = DynamicTeamShareChatCardQuery.SharedTeam.invoke(responseReader)
}
