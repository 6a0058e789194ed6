/*
 * Wraps the companion reader of GetUpiPluginUpdateAuthPayloadQuery.Payload as one shared function
 * object from ResponseReader to Payload, used when the payload of an upiPluginAction is read.
 */
package com.alralin.graphql.api

import kotlin.jvm.internal.Lambda
import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.Function1

/** Reads the payload object of [GetUpiPluginUpdateAuthPayloadQuery.UpiPluginAction]. */
internal object GetUpiPluginUpdateAuthPayloadQueryUpiPluginActionCompanionInvokePayloadClosure1x1 :
    Lambda<GetUpiPluginUpdateAuthPayloadQuery.Payload>(1),
    Function1<ResponseReader, GetUpiPluginUpdateAuthPayloadQuery.Payload> {
  /**
   * Passes the reader straight through, so anything the companion throws reaches the caller.
   */
  override fun invoke(reader: ResponseReader): GetUpiPluginUpdateAuthPayloadQuery.Payload =
      GetUpiPluginUpdateAuthPayloadQuery.Payload.Companion.invoke(reader)
}
