/*
 * Adapts the Site companion's invoke operator to ResponseFieldMapper, turning a response reader
 * into a TourPillsQuery.Site with no state of its own.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseFieldMapper

class TourPillsQuerySiteCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<TourPillsQuery.Site> {
  override fun map(responseReader: ResponseReader): TourPillsQuery.Site =
      TourPillsQuery.Site.invoke(responseReader)
}
