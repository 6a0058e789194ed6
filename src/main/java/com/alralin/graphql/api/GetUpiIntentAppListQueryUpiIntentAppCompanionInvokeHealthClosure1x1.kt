/*
 * Wraps GetUpiIntentAppListQuery.Health.invoke as a singleton Function1 that parses a Health value
 * from a ResponseReader.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object GetUpiIntentAppListQueryUpiIntentAppCompanionInvokeHealthClosure1x1 : Function1<ResponseReader, GetUpiIntentAppListQuery.Health> {
  override operator fun invoke(reader: ResponseReader): GetUpiIntentAppListQuery.Health =
      GetUpiIntentAppListQuery.Health.invoke(reader)
}
