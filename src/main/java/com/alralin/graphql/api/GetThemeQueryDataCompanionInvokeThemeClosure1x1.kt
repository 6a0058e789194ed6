/*
 * Wraps GetThemeQuery.Theme.invoke as a singleton Function1 that parses a Theme from a
 * ResponseReader.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object GetThemeQueryDataCompanionInvokeThemeClosure1x1 : Function1<ResponseReader, GetThemeQuery.Theme> {
  override operator fun invoke(reader: ResponseReader): GetThemeQuery.Theme =
      GetThemeQuery.Theme.invoke(reader)
}
