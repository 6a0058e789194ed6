package com.alralin.graphql.api

import o.ResponseFieldMapper
import o.ResponseReader

/**
 * Maps the whole response into Data; field parsing happens in Data's reader constructor.
 */
class PaytmOrderMutationResponseFieldMapperInlinedInvokeClosure :
    ResponseFieldMapper<PaytmOrderMutation.Data> {
  override fun map(responseReader: ResponseReader): PaytmOrderMutation.Data =
      PaytmOrderMutation.Data(responseReader)
}
