/*
 * Wraps the Icon companion factory as one shared Function1 object; each call hands the reader to
 * Icon.invoke and returns its result.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

object UpiCollectAvailabilityQueryHealthCompanionInvokeIconClosure1x1 : Function1<ResponseReader, UpiCollectAvailabilityQuery.Icon> {
  override fun invoke(reader: ResponseReader): UpiCollectAvailabilityQuery.Icon =
      UpiCollectAvailabilityQuery.Icon.invoke(reader)
}
