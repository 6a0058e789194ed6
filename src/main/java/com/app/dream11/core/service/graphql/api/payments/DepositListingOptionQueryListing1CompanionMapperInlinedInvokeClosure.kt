/*
 * Presents Listing1 parsing as an Apollo ResponseFieldMapper whose map call forwards the reader to
 * the Listing1 companion invoke.
 */
package com.app.dream11.core.service.graphql.api.payments

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class DepositListingOptionQueryListing1CompanionMapperInlinedInvokeClosure :
    ResponseFieldMapper<DepositListingOptionQuery.Listing1> {
  override fun map(responseReader: ResponseReader): DepositListingOptionQuery.Listing1 =
      DepositListingOptionQuery.Listing1.invoke(responseReader)
}
