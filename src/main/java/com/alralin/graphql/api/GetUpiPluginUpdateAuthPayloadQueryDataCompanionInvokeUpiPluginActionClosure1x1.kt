package com.alralin.graphql.api

import kotlin.jvm.internal.Lambda
import com.apollographql.apollo.api.internal.ResponseReader as GraphqlResponseReader
import kotlin.Function1 as UnaryFunction

/** Reads the upiPluginAction object of [GetUpiPluginUpdateAuthPayloadQuery.Data]. */
internal object GetUpiPluginUpdateAuthPayloadQueryDataCompanionInvokeUpiPluginActionClosure1x1 :
    Lambda<GetUpiPluginUpdateAuthPayloadQuery.UpiPluginAction>(1),
    UnaryFunction<GraphqlResponseReader, GetUpiPluginUpdateAuthPayloadQuery.UpiPluginAction> {
  /**
   * Stateless singleton; the companion factory builds the whole object from the reader it
   * receives.
   */
  override fun invoke(reader: GraphqlResponseReader): GetUpiPluginUpdateAuthPayloadQuery.UpiPluginAction =
      GetUpiPluginUpdateAuthPayloadQuery.UpiPluginAction.Companion.invoke(reader)
}
