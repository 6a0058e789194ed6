package com.alralin.graphql.api

import o.ResponseFieldMapper
import o.ResponseReader

class GetSavedCardDetailQueryResponseFieldMapperInlinedInvokeClosure : ResponseFieldMapper<GetSavedCardDetailQuery.Data> {
  /**
   * Parsing of every field is delegated to the Data constructor reading from this reader.
   */
  override fun map(reader: ResponseReader): GetSavedCardDetailQuery.Data = GetSavedCardDetailQuery.Data(reader)
}
