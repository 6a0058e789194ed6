/*
 * Apollo ResponseFieldMapper for MatchListForGroupQuery.MatchList; each map call hands its reader
 * to the MatchList companion invoke and returns the result.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseFieldMapper

class MatchListForGroupQueryMatchListCompanionMapperInlinedInvokeClosure :
    ResponseFieldMapper<MatchListForGroupQuery.MatchList> {
  override fun map(responseReader: ResponseReader): MatchListForGroupQuery.MatchList =
      MatchListForGroupQuery.MatchList.invoke(responseReader)
}
