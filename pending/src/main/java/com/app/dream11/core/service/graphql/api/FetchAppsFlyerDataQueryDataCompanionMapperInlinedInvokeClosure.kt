package com.app.dream11.core.service.graphql.api

import o.onPlayFromSearch
import o.onPlayFromUri

/**
 * Adapts the reader to the mapper interface so the whole query response is built by Data's
 * companion invoke.
 */
class FetchAppsFlyerDataQueryDataCompanionMapperInlinedInvokeClosure : onPlayFromUri<FetchAppsFlyerDataQuery.Data> {
  override fun map(responseReader: onPlayFromSearch): FetchAppsFlyerDataQuery.Data? = FetchAppsFlyerDataQuery.Data.invoke(responseReader)
}
