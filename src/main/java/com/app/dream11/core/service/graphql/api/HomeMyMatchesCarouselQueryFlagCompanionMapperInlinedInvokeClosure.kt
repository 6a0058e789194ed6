/*
 * ResponseFieldMapper for Flag whose map hands the reader to the Flag companion's invoke, the same
 * path FlagReader takes, exposed through the mapper interface.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseFieldMapper

class HomeMyMatchesCarouselQueryFlagCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<HomeMyMatchesCarouselQuery.Flag> {
  override fun map(responseReader: ResponseReader): HomeMyMatchesCarouselQuery.Flag =
      HomeMyMatchesCarouselQuery.Flag.invoke(responseReader) as HomeMyMatchesCarouselQuery.Flag
}
