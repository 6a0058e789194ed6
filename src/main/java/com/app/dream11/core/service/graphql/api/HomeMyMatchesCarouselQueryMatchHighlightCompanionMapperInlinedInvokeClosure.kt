/*
 * ResponseFieldMapper for MatchHighlight: map forwards the reader it receives to the
 * MatchHighlight companion's invoke and returns that result cast to MatchHighlight.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseFieldMapper

class HomeMyMatchesCarouselQueryMatchHighlightCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<HomeMyMatchesCarouselQuery.MatchHighlight> {
  override fun map(responseReader: ResponseReader): HomeMyMatchesCarouselQuery.MatchHighlight =
      HomeMyMatchesCarouselQuery.MatchHighlight.invoke(responseReader) as HomeMyMatchesCarouselQuery.MatchHighlight
}
