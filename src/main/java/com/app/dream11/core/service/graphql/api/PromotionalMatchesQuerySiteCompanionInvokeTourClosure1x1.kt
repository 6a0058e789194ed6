/*
 * Turns a ResponseReader into a PromotionalMatchesQuery.Tour by calling the Tour companion invoke.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object PromotionalMatchesQuerySiteCompanionInvokeTourClosure1x1 : Function1<ResponseReader, PromotionalMatchesQuery.Tour> {
  override fun invoke(reader: ResponseReader): PromotionalMatchesQuery.Tour  = PromotionalMatchesQuery.Tour.invoke(reader)
}
