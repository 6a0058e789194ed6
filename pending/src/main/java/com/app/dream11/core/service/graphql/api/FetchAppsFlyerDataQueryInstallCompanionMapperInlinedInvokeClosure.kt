package com.app.dream11.core.service.graphql.api

import o.onPlayFromSearch
import o.onPlayFromUri

/**
 * Builds an Install from the reader through its companion invoke; the signature allows a null
 * result.
 */
class FetchAppsFlyerDataQueryInstallCompanionMapperInlinedInvokeClosure : onPlayFromUri<FetchAppsFlyerDataQuery.Install> {
  override fun map(responseReader: onPlayFromSearch): FetchAppsFlyerDataQuery.Install? = FetchAppsFlyerDataQuery.Install.invoke(responseReader)
}
