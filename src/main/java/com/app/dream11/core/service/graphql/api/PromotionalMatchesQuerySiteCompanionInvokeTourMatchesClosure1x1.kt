/*
 * Reads one TourMatch element of a response list by passing TourMatchReader to the list item
 * reader's readObject.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object PromotionalMatchesQuerySiteCompanionInvokeTourMatchesClosure1x1 : Function1<ResponseReader.ListItemReader, PromotionalMatchesQuery.TourMatch> {
  /**
   * TourMatchReader receives the element's ResponseReader and builds the TourMatch from it.
   */
  override fun invoke(reader: ResponseReader.ListItemReader): PromotionalMatchesQuery.TourMatch = reader.readObject(TourMatchReader)
}
