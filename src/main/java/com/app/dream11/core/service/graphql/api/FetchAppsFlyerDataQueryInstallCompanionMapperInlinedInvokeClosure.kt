/*
 * Wraps FetchAppsFlyerDataQuery.Install.invoke as a ResponseFieldMapper; map hands the reader
 * straight to Install.invoke and returns the parsed Install unchanged.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseFieldMapper

class FetchAppsFlyerDataQueryInstallCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<FetchAppsFlyerDataQuery.Install> {
  override fun map(responseReader: ResponseReader): FetchAppsFlyerDataQuery.Install = FetchAppsFlyerDataQuery.Install.invoke(responseReader)
}
