package com.app.dream11.core.service.graphql.api

import o.ResponseFieldMapper
import o.ResponseReader

class ContestShareQueryResponseFieldMapperInlinedInvokeClosure : ResponseFieldMapper<ContestShareQuery.Data> {
  /**
   * Builds Data directly from the reader, so all field parsing happens inside the Data
   * constructor.
   */
  public override fun map(responseReader: ResponseReader): ContestShareQuery.Data =
      ContestShareQuery.Data(responseReader)
}
