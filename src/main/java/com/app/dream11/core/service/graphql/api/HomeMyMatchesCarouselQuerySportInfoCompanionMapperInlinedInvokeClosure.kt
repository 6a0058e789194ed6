/*
 * ResponseFieldMapper for SportInfo: map forwards the reader it receives to the SportInfo
 * companion's invoke and returns that result cast to SportInfo.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseFieldMapper

class HomeMyMatchesCarouselQuerySportInfoCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<HomeMyMatchesCarouselQuery.SportInfo> {
  override fun map(responseReader: ResponseReader): HomeMyMatchesCarouselQuery.SportInfo =
      HomeMyMatchesCarouselQuery.SportInfo.invoke(responseReader) as HomeMyMatchesCarouselQuery.SportInfo
}
