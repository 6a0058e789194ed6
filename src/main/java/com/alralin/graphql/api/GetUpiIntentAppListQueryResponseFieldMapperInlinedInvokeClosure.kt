/*
 * Maps a whole GetUpiIntentAppListQuery response: map passes the reader straight to
 * GetUpiIntentAppListQuery.Data.invoke and returns the Data it builds.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class GetUpiIntentAppListQueryResponseFieldMapperInlinedInvokeClosure :
    ResponseFieldMapper<GetUpiIntentAppListQuery.Data> {
  override fun map(responseReader: ResponseReader): GetUpiIntentAppListQuery.Data =
      GetUpiIntentAppListQuery.Data.invoke(responseReader)
}
