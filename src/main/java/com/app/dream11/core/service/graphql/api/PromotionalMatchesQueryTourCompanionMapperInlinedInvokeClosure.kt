/*
 * Gives Apollo a ResponseFieldMapper for Tour objects: map hands the ResponseReader to the Tour
 * companion invoke and returns the resulting object unchanged.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseFieldMapper

class PromotionalMatchesQueryTourCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<PromotionalMatchesQuery.Tour> {
  override fun map(responseReader: ResponseReader): PromotionalMatchesQuery.Tour =
      PromotionalMatchesQuery.Tour.invoke(responseReader)
}
