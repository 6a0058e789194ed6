/*
 * Builds PhonePeOrderMutation.Data from a response by passing the ResponseReader straight to the
 * Data constructor, which reads the fields.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class PhonePeOrderMutationResponseFieldMapperInlinedInvokeClosure :
    ResponseFieldMapper<PhonePeOrderMutation.Data> {
  override fun map(responseReader: ResponseReader): PhonePeOrderMutation.Data =
      PhonePeOrderMutation.Data(responseReader)
}
