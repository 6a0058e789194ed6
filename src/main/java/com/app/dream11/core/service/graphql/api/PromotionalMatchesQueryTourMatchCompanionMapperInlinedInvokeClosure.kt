/*
 * Gives Apollo a ResponseFieldMapper for TourMatch objects: map hands the ResponseReader to the
 * TourMatch companion invoke and returns the resulting object unchanged.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseFieldMapper

class PromotionalMatchesQueryTourMatchCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<PromotionalMatchesQuery.TourMatch> {
  override fun map(responseReader: ResponseReader): PromotionalMatchesQuery.TourMatch =
      PromotionalMatchesQuery.TourMatch.invoke(responseReader)
}
