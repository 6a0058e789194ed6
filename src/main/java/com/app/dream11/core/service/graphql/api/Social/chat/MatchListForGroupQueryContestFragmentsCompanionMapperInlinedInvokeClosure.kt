/*
 * Exposes parsing of MatchListForGroupQuery.Contest.Fragments as an Apollo ResponseFieldMapper;
 * map hands the reader to the Fragments companion invoke and returns its result unchanged.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseFieldMapper

class MatchListForGroupQueryContestFragmentsCompanionMapperInlinedInvokeClosure :
    ResponseFieldMapper<MatchListForGroupQuery.Contest.Fragments> {
  override fun map(responseReader: ResponseReader): MatchListForGroupQuery.Contest.Fragments =
      MatchListForGroupQuery.Contest.Fragments.invoke(responseReader)
}
