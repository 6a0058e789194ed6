package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.HomeUpcomingMatchesQuery.Data
import lib.ResponseFieldMapper
import lib.ResponseReader

class HomeUpcomingMatchesQueryResponseFieldMapperInlinedInvokeClosure : ResponseFieldMapper<Data> {
  /**
   * Root mapper: builds the whole Data response from the reader.
   */
  override fun map(responseReader: ResponseReader): Data? = Data.invoke(responseReader)
}
