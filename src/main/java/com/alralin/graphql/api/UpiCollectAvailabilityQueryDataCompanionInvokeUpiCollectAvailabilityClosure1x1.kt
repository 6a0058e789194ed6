/*
 * Wraps the UpiCollectAvailability companion factory as one shared Function1 object; invoking it
 * passes the reader straight through and returns what that factory builds.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

object UpiCollectAvailabilityQueryDataCompanionInvokeUpiCollectAvailabilityClosure1x1 : Function1<ResponseReader, UpiCollectAvailabilityQuery.UpiCollectAvailability> {
  override fun invoke(reader: ResponseReader): UpiCollectAvailabilityQuery.UpiCollectAvailability =
      UpiCollectAvailabilityQuery.UpiCollectAvailability.invoke(reader)
}
