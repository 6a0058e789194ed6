/*
 * Wraps FetchAppsFlyerDataQuery.Data.invoke as a ResponseFieldMapper; map hands the reader
 * straight to Data.invoke and returns the parsed Data unchanged.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseFieldMapper

class FetchAppsFlyerDataQueryDataCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<FetchAppsFlyerDataQuery.Data> {
  override fun map(responseReader: ResponseReader): FetchAppsFlyerDataQuery.Data = FetchAppsFlyerDataQuery.Data.invoke(responseReader)
}
