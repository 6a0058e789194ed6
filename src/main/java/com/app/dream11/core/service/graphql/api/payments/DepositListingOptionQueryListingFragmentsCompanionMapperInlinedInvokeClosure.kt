/*
 * Presents parsing of Listing's Fragments holder as an Apollo ResponseFieldMapper, so a
 * mapper-based caller gets it built by the Fragments companion invoke.
 */
package com.app.dream11.core.service.graphql.api.payments

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class DepositListingOptionQueryListingFragmentsCompanionMapperInlinedInvokeClosure :
    ResponseFieldMapper<DepositListingOptionQuery.Listing.Fragments> {
  override fun map(responseReader: ResponseReader): DepositListingOptionQuery.Listing.Fragments =
      DepositListingOptionQuery.Listing.Fragments.invoke(responseReader)
}
