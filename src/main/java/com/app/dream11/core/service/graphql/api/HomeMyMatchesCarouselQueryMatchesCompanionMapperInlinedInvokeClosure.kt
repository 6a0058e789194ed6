/*
 * ResponseFieldMapper for Matches: map forwards the reader it receives to the Matches companion's
 * invoke and returns that result cast to Matches.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseFieldMapper

class HomeMyMatchesCarouselQueryMatchesCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<HomeMyMatchesCarouselQuery.Matches> {
  override fun map(responseReader: ResponseReader): HomeMyMatchesCarouselQuery.Matches =
      HomeMyMatchesCarouselQuery.Matches.invoke(responseReader) as HomeMyMatchesCarouselQuery.Matches
}
