/*
 * ResponseFieldMapper for Squad: map forwards the reader it receives to the Squad companion's
 * invoke and returns that result cast to Squad.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseFieldMapper

class HomeMyMatchesCarouselQuerySquadCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<HomeMyMatchesCarouselQuery.Squad> {
  override fun map(responseReader: ResponseReader): HomeMyMatchesCarouselQuery.Squad =
      HomeMyMatchesCarouselQuery.Squad.invoke(responseReader) as HomeMyMatchesCarouselQuery.Squad
}
