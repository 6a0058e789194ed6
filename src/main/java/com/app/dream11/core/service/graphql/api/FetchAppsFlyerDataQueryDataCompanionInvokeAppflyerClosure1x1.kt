package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as onPlayFromSearch

/**
 * Singleton function object that reads one nested Appflyer object from the reader handed to it.
 */
internal object FetchAppsFlyerDataQueryDataCompanionInvokeAppflyerClosure1x1 : Function1<onPlayFromSearch, FetchAppsFlyerDataQuery.Appflyer> {
  override fun invoke(reader: onPlayFromSearch): FetchAppsFlyerDataQuery.Appflyer = FetchAppsFlyerDataQuery.Appflyer.invoke(reader)
}
