/*
 * ResponseFieldMapper for the query's Data: map forwards the reader it receives to the Data
 * companion's invoke and returns that result cast to Data.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseFieldMapper

class HomeMyMatchesCarouselQueryDataCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<HomeMyMatchesCarouselQuery.Data> {
  override fun map(responseReader: ResponseReader): HomeMyMatchesCarouselQuery.Data =
      HomeMyMatchesCarouselQuery.Data.invoke(responseReader) as HomeMyMatchesCarouselQuery.Data
}
