/*
 * Wraps GetUpiIntentAppListQuery.Icon.invoke as a singleton Function1 that parses an Icon from a
 * ResponseReader.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object GetUpiIntentAppListQueryHealthCompanionInvokeIconClosure1x1 : Function1<ResponseReader, GetUpiIntentAppListQuery.Icon> {
  override operator fun invoke(reader: ResponseReader): GetUpiIntentAppListQuery.Icon =
      GetUpiIntentAppListQuery.Icon.invoke(reader)
}
