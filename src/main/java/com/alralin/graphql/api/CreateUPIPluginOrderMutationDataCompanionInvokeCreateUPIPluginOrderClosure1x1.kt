/*
 * A function object that builds a CreateUPIPluginOrderMutation.CreateUPIPluginOrder by handing the
 * response reader directly to its constructor, which reads the fields.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object CreateUPIPluginOrderMutationDataCompanionInvokeCreateUPIPluginOrderClosure1x1 : (ResponseReader) -> CreateUPIPluginOrderMutation.CreateUPIPluginOrder {
  override fun invoke(reader: ResponseReader): CreateUPIPluginOrderMutation.CreateUPIPluginOrder {
    return CreateUPIPluginOrderMutation.CreateUPIPluginOrder(reader)
  }
}
