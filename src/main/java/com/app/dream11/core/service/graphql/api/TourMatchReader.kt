/*
 * Wraps PromotionalMatchesQuery.TourMatch.invoke as a singleton function, which the TourMatch list
 * item reader uses.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object TourMatchReader : Function1<ResponseReader, PromotionalMatchesQuery.TourMatch> {
  override fun invoke(reader: ResponseReader): PromotionalMatchesQuery.TourMatch  = PromotionalMatchesQuery.TourMatch.invoke(reader)
}
