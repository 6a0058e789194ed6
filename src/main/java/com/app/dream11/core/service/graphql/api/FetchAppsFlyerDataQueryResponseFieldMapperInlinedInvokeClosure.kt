/*
 * Another ResponseFieldMapper for FetchAppsFlyerDataQuery.Data with the same body as the companion
 * mapper: map delegates the reader to Data.invoke, adding nothing.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseFieldMapper

class FetchAppsFlyerDataQueryResponseFieldMapperInlinedInvokeClosure : ResponseFieldMapper<FetchAppsFlyerDataQuery.Data> {
  override fun map(responseReader: ResponseReader): FetchAppsFlyerDataQuery.Data = FetchAppsFlyerDataQuery.Data.invoke(responseReader)
}
