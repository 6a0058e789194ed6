package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader as onPlayFromSearch
import com.apollographql.apollo.api.internal.ResponseFieldMapper as onPlayFromUri

/**
 * Mapper for the Fragments of a Contest; the nullable result type lets the mapper interface accept
 * it.
 */
class MatchListForGroupQueryContestFragmentsCompanionMapperInlinedInvokeClosure :
    onPlayFromUri<MatchListForGroupQuery.Contest.Fragments> {
  override fun map(responseReader: onPlayFromSearch): MatchListForGroupQuery.Contest.Fragments =
      MatchListForGroupQuery.Contest.Fragments.invoke(responseReader)
}
