/*
 * Maps a response reader to CreateUPIIntentOrderMutation.Data by passing the whole reader to the
 * Data constructor, which reads the fields.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class CreateUPIIntentOrderMutationResponseFieldMapperInlinedInvokeClosure : ResponseFieldMapper<CreateUPIIntentOrderMutation.Data> {
  override fun map(responseReader: ResponseReader): CreateUPIIntentOrderMutation.Data = CreateUPIIntentOrderMutation.Data(responseReader)
}
