/*
 * Plugs Match's companion parser into Apollo's ResponseFieldMapper interface, so map builds a
 * Match by delegating to Match.invoke with the given reader.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseFieldMapper

class DynamicTeamShareChatCardQueryMatchCompanionMapperInlinedInvokeClosure :
    ResponseFieldMapper<DynamicTeamShareChatCardQuery.Match> {
  public override fun map(responseReader: ResponseReader): DynamicTeamShareChatCardQuery.Match =
      DynamicTeamShareChatCardQuery.Match.invoke(responseReader)
}
