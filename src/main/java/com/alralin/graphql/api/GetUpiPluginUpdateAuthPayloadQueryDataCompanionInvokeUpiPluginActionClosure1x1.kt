/*
 * Wraps the companion reader of GetUpiPluginUpdateAuthPayloadQuery.UpiPluginAction as one shared
 * function object from ResponseReader to UpiPluginAction, for use wherever that kind of reader
 * function is expected.
 */
package com.alralin.graphql.api

import kotlin.jvm.internal.Lambda
import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.Function1

/** Reads the upiPluginAction object of [GetUpiPluginUpdateAuthPayloadQuery.Data]. */
internal object GetUpiPluginUpdateAuthPayloadQueryDataCompanionInvokeUpiPluginActionClosure1x1 :
    Lambda<GetUpiPluginUpdateAuthPayloadQuery.UpiPluginAction>(1),
    Function1<ResponseReader, GetUpiPluginUpdateAuthPayloadQuery.UpiPluginAction> {
  /**
   * Hands the reader straight to the companion, which reads from the reader's current position.
   */
  override fun invoke(reader: ResponseReader): GetUpiPluginUpdateAuthPayloadQuery.UpiPluginAction =
      GetUpiPluginUpdateAuthPayloadQuery.UpiPluginAction.Companion.invoke(reader)
}
