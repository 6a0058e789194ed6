package com.app.dream11.core.service.graphql.api

import o.onPlayFromSearch
import o.onPlayFromUri

/**
 * Same delegation to Data's companion invoke as the companion mapper, used as the response field
 * mapper.
 */
class FetchAppsFlyerDataQueryResponseFieldMapperInlinedInvokeClosure : onPlayFromUri<FetchAppsFlyerDataQuery.Data> {
  override fun map(responseReader: onPlayFromSearch): FetchAppsFlyerDataQuery.Data? = FetchAppsFlyerDataQuery.Data.invoke(responseReader)
}
