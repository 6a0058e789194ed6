/*
 * Wraps the TourPills companion's invoke in a stateless Function1 singleton that turns a response
 * reader into a TourPillsQuery.TourPills.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object TourPillsQuerySiteCompanionInvokeTourPillsClosure1x1 : Function1<ResponseReader, TourPillsQuery.TourPills> {
  override fun invoke(reader: ResponseReader): TourPillsQuery.TourPills = TourPillsQuery.TourPills.invoke(reader)
}
