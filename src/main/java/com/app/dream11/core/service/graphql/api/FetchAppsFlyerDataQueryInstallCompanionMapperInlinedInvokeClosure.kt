package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as onPlayFromSearch
import com.apollographql.apollo.api.internal.ResponseFieldMapper as onPlayFromUri

/**
 * Builds an Install from the reader through its companion invoke; the signature allows a null
 * result.
 */
class FetchAppsFlyerDataQueryInstallCompanionMapperInlinedInvokeClosure : onPlayFromUri<FetchAppsFlyerDataQuery.Install> {
  override fun map(responseReader: onPlayFromSearch): FetchAppsFlyerDataQuery.Install = FetchAppsFlyerDataQuery.Install.invoke(responseReader)
}
