/*
 * Presents parsing of Listing1's Fragments holder as an Apollo ResponseFieldMapper, so a
 * mapper-based caller gets it built by the Fragments companion invoke.
 */
package com.app.dream11.core.service.graphql.api.payments

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class DepositListingOptionQueryListing1FragmentsCompanionMapperInlinedInvokeClosure :
    ResponseFieldMapper<DepositListingOptionQuery.Listing1.Fragments> {
  override fun map(responseReader: ResponseReader): DepositListingOptionQuery.Listing1.Fragments =
      DepositListingOptionQuery.Listing1.Fragments.invoke(responseReader)
}
