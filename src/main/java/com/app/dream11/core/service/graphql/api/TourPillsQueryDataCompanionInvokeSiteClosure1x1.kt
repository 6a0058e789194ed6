/*
 * Wraps the Site companion's invoke in a stateless Function1 singleton that turns a response
 * reader into a TourPillsQuery.Site.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object TourPillsQueryDataCompanionInvokeSiteClosure1x1 : Function1<ResponseReader, TourPillsQuery.Site> {
  override fun invoke(reader: ResponseReader): TourPillsQuery.Site = TourPillsQuery.Site.invoke(reader)
}
