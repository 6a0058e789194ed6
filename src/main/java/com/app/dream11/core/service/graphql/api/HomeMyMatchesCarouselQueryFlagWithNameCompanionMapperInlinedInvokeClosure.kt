/*
 * ResponseFieldMapper for FlagWithName whose map hands the reader to the FlagWithName companion's
 * invoke, the same path FlagWithNameReader takes, exposed through the mapper interface.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseFieldMapper

class HomeMyMatchesCarouselQueryFlagWithNameCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<HomeMyMatchesCarouselQuery.FlagWithName> {
  override fun map(responseReader: ResponseReader): HomeMyMatchesCarouselQuery.FlagWithName =
      HomeMyMatchesCarouselQuery.FlagWithName.invoke(responseReader) as HomeMyMatchesCarouselQuery.FlagWithName
}
