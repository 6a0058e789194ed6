/*
 * Adapts the Apollo mapper interface so the query's top-level Data is read by delegating straight
 * to its companion invoke.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class MatchListForGroupQueryResponseFieldMapperInlinedInvokeClosure : ResponseFieldMapper<MatchListForGroupQuery.Data> {
  override fun map(responseReader: ResponseReader): MatchListForGroupQuery.Data {
       return MatchListForGroupQuery.Data.invoke(responseReader)
    }
}
