package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as onPlayFromSearch
import com.apollographql.apollo.api.internal.ResponseFieldMapper as onPlayFromUri

/**
 * Same delegation to Data's companion invoke as the companion mapper, used as the response field
 * mapper.
 */
class FetchAppsFlyerDataQueryResponseFieldMapperInlinedInvokeClosure : onPlayFromUri<FetchAppsFlyerDataQuery.Data> {
  override fun map(responseReader: onPlayFromSearch): FetchAppsFlyerDataQuery.Data = FetchAppsFlyerDataQuery.Data.invoke(responseReader)
}
