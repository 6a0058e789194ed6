package com.alralin.graphql.api

import o.ResponseFieldMapper
import o.ResponseReader

/**
 * Builds the Data result for the plugin order mutation straight from the response reader.
 */
class CreateUPIPluginOrderMutationResponseFieldMapperInlinedInvokeClosure : ResponseFieldMapper<CreateUPIPluginOrderMutation.Data> {
  override fun map(responseReader: ResponseReader): CreateUPIPluginOrderMutation.Data = CreateUPIPluginOrderMutation.Data(responseReader)
}
