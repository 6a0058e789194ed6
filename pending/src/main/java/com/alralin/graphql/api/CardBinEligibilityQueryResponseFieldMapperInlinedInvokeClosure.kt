package com.alralin.graphql.api

import o.ResponseFieldMapper
import o.ResponseReader

class CardBinEligibilityQueryResponseFieldMapperInlinedInvokeClosure : ResponseFieldMapper {
  override fun map(responseReader: ResponseReader): Any? {
    // Builds the whole response Data from the root reader.
    return CardBinEligibilityQuery.Data.invoke(responseReader)
  }
}
