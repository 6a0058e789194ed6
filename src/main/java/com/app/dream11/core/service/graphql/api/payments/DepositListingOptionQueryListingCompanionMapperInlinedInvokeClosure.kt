/*
 * Presents Listing parsing as an Apollo ResponseFieldMapper whose map call forwards the reader to
 * the Listing companion invoke.
 */
package com.app.dream11.core.service.graphql.api.payments

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class DepositListingOptionQueryListingCompanionMapperInlinedInvokeClosure :
    ResponseFieldMapper<DepositListingOptionQuery.Listing> {
  override fun map(responseReader: ResponseReader): DepositListingOptionQuery.Listing =
      DepositListingOptionQuery.Listing.invoke(responseReader)
}
