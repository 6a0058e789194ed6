package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader as onPlayFromSearch
import com.apollographql.apollo.api.internal.ResponseFieldMapper as onPlayFromUri

/**
 * Adapts MyTeam.Fragments.invoke to the mapper interface, so fragment data on a team can be
 * parsed.
 */
class DynamicContestChatCardQueryMyTeamFragmentsCompanionMapperInlinedInvokeClosure : onPlayFromUri<DynamicContestChatCardQuery.MyTeam.Fragments> {
  override fun map(responseReader: onPlayFromSearch): DynamicContestChatCardQuery.MyTeam.Fragments
      = DynamicContestChatCardQuery.MyTeam.Fragments.invoke(responseReader)
}
