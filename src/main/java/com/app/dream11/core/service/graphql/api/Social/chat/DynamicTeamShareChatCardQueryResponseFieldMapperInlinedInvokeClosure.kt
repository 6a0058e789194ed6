package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader as onPlayFromSearch
import com.apollographql.apollo.api.internal.ResponseFieldMapper as onPlayFromUri

/**
 * Response-level mapper; parses the root Data object exactly as the Data companion mapper does.
 */
class DynamicTeamShareChatCardQueryResponseFieldMapperInlinedInvokeClosure :
    onPlayFromUri<DynamicTeamShareChatCardQuery.Data> {
  public override fun map(responseReader: onPlayFromSearch): DynamicTeamShareChatCardQuery.Data =
      DynamicTeamShareChatCardQuery.Data.invoke(responseReader)
}
