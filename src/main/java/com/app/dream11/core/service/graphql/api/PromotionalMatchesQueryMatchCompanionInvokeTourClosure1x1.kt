/*
 * Function object that builds a Tour1 from a reader on a tour object, returning the Tour1 type
 * specifically.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object PromotionalMatchesQueryMatchCompanionInvokeTourClosure1x1 :
    ((ResponseReader) -> PromotionalMatchesQuery.Tour1) {
  override fun invoke(reader: ResponseReader): PromotionalMatchesQuery.Tour1 =
      PromotionalMatchesQuery.Tour1(reader)
}
