package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseFieldMapper

/**
 * Adapts MyTeam.invoke to the ResponseFieldMapper interface for callers expecting a mapper.
 */
class DynamicContestChatCardQueryMyTeamCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<DynamicContestChatCardQuery.MyTeam> {
  override fun map(responseReader: ResponseReader): DynamicContestChatCardQuery.MyTeam =
      DynamicContestChatCardQuery.MyTeam.invoke(responseReader)
}
