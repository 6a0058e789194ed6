/*
 * Adapts FetchAppsFlyerDataQuery.Appflyer.invoke into a single shared Function1 object, so code
 * expecting a function value can parse an Appflyer from a ResponseReader.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object FetchAppsFlyerDataQueryDataCompanionInvokeAppflyerClosure1x1 : Function1<ResponseReader, FetchAppsFlyerDataQuery.Appflyer> {
  override fun invoke(reader: ResponseReader): FetchAppsFlyerDataQuery.Appflyer = FetchAppsFlyerDataQuery.Appflyer.invoke(reader)
}
