/*
 * Apollo ResponseFieldMapper for the query's top-level Data; map forwards the reader to Data's
 * companion invoke and returns whatever it builds.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseFieldMapper

class MatchListForGroupQueryDataCompanionMapperInlinedInvokeClosure :
    ResponseFieldMapper<MatchListForGroupQuery.Data> {
  override fun map(responseReader: ResponseReader): MatchListForGroupQuery.Data =
      MatchListForGroupQuery.Data.invoke(responseReader)
}
