/*
 * Adapts MyTeam.Fragments.invoke to ResponseFieldMapper, so the fragments on a MyTeam can be read
 * through a mapper object; map adds no logic.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseFieldMapper

class DynamicContestChatCardQueryMyTeamFragmentsCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<DynamicContestChatCardQuery.MyTeam.Fragments> {
  override fun map(responseReader: ResponseReader): DynamicContestChatCardQuery.MyTeam.Fragments
      = DynamicContestChatCardQuery.MyTeam.Fragments.invoke(responseReader)
}
