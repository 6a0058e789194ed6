package com.alralin.graphql.api

import o.ResponseFieldMapper
import o.ResponseReader

/**
 * Maps the whole response into Data; field parsing happens in Data's reader constructor.
 */
class PhonePeOrderMutationResponseFieldMapperInlinedInvokeClosure :
    ResponseFieldMapper<PhonePeOrderMutation.Data> {
  override fun map(responseReader: ResponseReader): PhonePeOrderMutation.Data =
      PhonePeOrderMutation.Data(responseReader)
}
