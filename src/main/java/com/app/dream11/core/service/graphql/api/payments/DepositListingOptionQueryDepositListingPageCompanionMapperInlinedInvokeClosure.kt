/*
 * Presents DepositListingPage parsing as an Apollo ResponseFieldMapper, so a caller that needs a
 * mapper gets the page built by the DepositListingPage companion invoke.
 */
package com.app.dream11.core.service.graphql.api.payments

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class DepositListingOptionQueryDepositListingPageCompanionMapperInlinedInvokeClosure :
    ResponseFieldMapper<DepositListingOptionQuery.DepositListingPage> {
  override fun map(responseReader: ResponseReader): DepositListingOptionQuery.DepositListingPage =
      DepositListingOptionQuery.DepositListingPage.invoke(responseReader)
}
