/*
 * Wraps the Health companion factory as one shared Function1 object; each call passes the reader
 * to Health.invoke and returns its result.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

object UpiCollectAvailabilityQueryUpiCollectAvailabilityCompanionInvokeHealthClosure1x1 : Function1<ResponseReader, UpiCollectAvailabilityQuery.Health> {
  override fun invoke(reader: ResponseReader): UpiCollectAvailabilityQuery.Health =
      UpiCollectAvailabilityQuery.Health.invoke(reader)
}
