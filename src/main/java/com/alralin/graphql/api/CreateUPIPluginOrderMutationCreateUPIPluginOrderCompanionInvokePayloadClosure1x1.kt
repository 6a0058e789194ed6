/*
 * A function object that builds a CreateUPIPluginOrderMutation.Payload by passing the response
 * reader straight to the Payload constructor.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object CreateUPIPluginOrderMutationCreateUPIPluginOrderCompanionInvokePayloadClosure1x1 : (ResponseReader) -> CreateUPIPluginOrderMutation.Payload {
  override fun invoke(reader: ResponseReader): CreateUPIPluginOrderMutation.Payload {
    return CreateUPIPluginOrderMutation.Payload(reader)
  }
}
