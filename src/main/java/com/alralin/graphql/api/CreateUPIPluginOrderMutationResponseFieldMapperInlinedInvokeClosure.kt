/*
 * Maps a response reader to CreateUPIPluginOrderMutation.Data by passing the whole reader to the
 * Data constructor, which reads the fields.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class CreateUPIPluginOrderMutationResponseFieldMapperInlinedInvokeClosure : ResponseFieldMapper<CreateUPIPluginOrderMutation.Data> {
  override fun map(responseReader: ResponseReader): CreateUPIPluginOrderMutation.Data = CreateUPIPluginOrderMutation.Data(responseReader)
}
