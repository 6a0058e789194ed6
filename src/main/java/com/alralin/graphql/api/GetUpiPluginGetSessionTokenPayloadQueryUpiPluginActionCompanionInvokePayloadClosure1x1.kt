/*
 * Wraps GetUpiPluginGetSessionTokenPayloadQuery.Payload.invoke as a singleton Function1 that
 * parses a Payload from a ResponseReader.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object GetUpiPluginGetSessionTokenPayloadQueryUpiPluginActionCompanionInvokePayloadClosure1x1 : Function1<ResponseReader,
    GetUpiPluginGetSessionTokenPayloadQuery.Payload> {
  override operator fun invoke(reader: ResponseReader):
      GetUpiPluginGetSessionTokenPayloadQuery.Payload =
      GetUpiPluginGetSessionTokenPayloadQuery.Payload.invoke(reader)
}
