/*
 * Builds ContestShareQuery's result Data from a ResponseReader, leaving all field parsing to the
 * Data constructor.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ContestShareQueryResponseFieldMapperInlinedInvokeClosure : ResponseFieldMapper<ContestShareQuery.Data> {
  public override fun map(responseReader: ResponseReader): ContestShareQuery.Data =
      ContestShareQuery.Data(responseReader)
}
