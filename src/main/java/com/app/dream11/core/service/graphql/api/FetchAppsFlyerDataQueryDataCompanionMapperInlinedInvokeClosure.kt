package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as onPlayFromSearch
import com.apollographql.apollo.api.internal.ResponseFieldMapper as onPlayFromUri

/**
 * Adapts the reader to the mapper interface so the whole query response is built by Data's
 * companion invoke.
 */
class FetchAppsFlyerDataQueryDataCompanionMapperInlinedInvokeClosure : onPlayFromUri<FetchAppsFlyerDataQuery.Data> {
  override fun map(responseReader: onPlayFromSearch): FetchAppsFlyerDataQuery.Data = FetchAppsFlyerDataQuery.Data.invoke(responseReader)
}
