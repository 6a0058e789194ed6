/*
 * Wraps GetThemeQuery.Logo.invoke as a singleton Function1 that parses a Logo from a
 * ResponseReader.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object GetThemeQueryThemeCompanionInvokeLogoClosure1x1 : Function1<ResponseReader, GetThemeQuery.Logo> {
  override operator fun invoke(reader: ResponseReader): GetThemeQuery.Logo =
      GetThemeQuery.Logo.invoke(reader)
}
