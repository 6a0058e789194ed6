/*
 * Wraps the companion reader of GetUpiPluginProfileManagementPayloadQuery.UpiPluginAction as one
 * shared function object from ResponseReader to UpiPluginAction, so it can be passed wherever that
 * kind of reader function is expected.
 */
package com.alralin.graphql.api

import kotlin.jvm.internal.Lambda
import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.Function1

/** Reads the upiPluginAction object of [GetUpiPluginProfileManagementPayloadQuery.Data]. */
internal object GetUpiPluginProfileManagementPayloadQueryDataCompanionInvokeUpiPluginActionClosure1x1 :
    Lambda<GetUpiPluginProfileManagementPayloadQuery.UpiPluginAction>(1),
    Function1<ResponseReader, GetUpiPluginProfileManagementPayloadQuery.UpiPluginAction> {
  /**
   * Hands the reader straight to the companion, which reads from the reader's current position.
   */
  override fun invoke(reader: ResponseReader): GetUpiPluginProfileManagementPayloadQuery.UpiPluginAction =
      GetUpiPluginProfileManagementPayloadQuery.UpiPluginAction.Companion.invoke(reader)
}
