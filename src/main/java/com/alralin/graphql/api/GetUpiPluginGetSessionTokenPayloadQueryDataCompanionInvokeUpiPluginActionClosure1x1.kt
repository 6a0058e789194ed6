/*
 * Wraps GetUpiPluginGetSessionTokenPayloadQuery.UpiPluginAction.invoke as a singleton Function1
 * that parses an UpiPluginAction from a ResponseReader.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object GetUpiPluginGetSessionTokenPayloadQueryDataCompanionInvokeUpiPluginActionClosure1x1 :
    Function1<ResponseReader,
        GetUpiPluginGetSessionTokenPayloadQuery.UpiPluginAction> {
  override operator fun invoke(reader: ResponseReader):
      GetUpiPluginGetSessionTokenPayloadQuery.UpiPluginAction =
      GetUpiPluginGetSessionTokenPayloadQuery.UpiPluginAction.invoke(reader)
}
