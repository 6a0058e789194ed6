/*
 * Gives Apollo a ResponseFieldMapper for Tour1 objects: map hands the ResponseReader to the Tour1
 * companion invoke and returns the resulting object unchanged.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseFieldMapper

class PromotionalMatchesQueryTour1CompanionMapperInlinedInvokeClosure : ResponseFieldMapper<PromotionalMatchesQuery.Tour1> {
  override fun map(responseReader: ResponseReader): PromotionalMatchesQuery.Tour1 =
      PromotionalMatchesQuery.Tour1.invoke(responseReader)
}
