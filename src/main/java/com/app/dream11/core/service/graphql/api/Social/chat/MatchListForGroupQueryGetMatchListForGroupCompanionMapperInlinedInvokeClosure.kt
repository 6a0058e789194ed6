/*
 * Apollo ResponseFieldMapper for GetMatchListForGroup: map passes the reader unchanged to the
 * GetMatchListForGroup companion invoke and returns the object it builds.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseFieldMapper

class MatchListForGroupQueryGetMatchListForGroupCompanionMapperInlinedInvokeClosure :
    ResponseFieldMapper<MatchListForGroupQuery.GetMatchListForGroup> {
  override fun map(responseReader: ResponseReader): MatchListForGroupQuery.GetMatchListForGroup =
      MatchListForGroupQuery.GetMatchListForGroup.invoke(responseReader)
}
