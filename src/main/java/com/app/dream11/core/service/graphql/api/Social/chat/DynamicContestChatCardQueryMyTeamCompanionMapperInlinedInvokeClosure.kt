package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader as onPlayFromSearch
import com.apollographql.apollo.api.internal.ResponseFieldMapper as onPlayFromUri

/**
 * Adapts MyTeam.invoke to the onPlayFromUri mapper interface for callers expecting a mapper.
 */
class DynamicContestChatCardQueryMyTeamCompanionMapperInlinedInvokeClosure : onPlayFromUri<DynamicContestChatCardQuery.MyTeam> {
  override fun map(responseReader: onPlayFromSearch): DynamicContestChatCardQuery.MyTeam =
      DynamicContestChatCardQuery.MyTeam.invoke(responseReader)
}
