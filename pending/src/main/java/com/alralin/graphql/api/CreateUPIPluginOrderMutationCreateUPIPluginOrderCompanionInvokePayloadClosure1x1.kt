package com.alralin.graphql.api

import o.ResponseReader

/**
 * Lets a nested object reader build the Payload from its own sub-reader.
 */
internal object CreateUPIPluginOrderMutationCreateUPIPluginOrderCompanionInvokePayloadClosure1x1 : (ResponseReader) -> CreateUPIPluginOrderMutation.Payload {
  override fun invoke(reader: ResponseReader): CreateUPIPluginOrderMutation.Payload {
    return CreateUPIPluginOrderMutation.Payload(reader)
  }
}
