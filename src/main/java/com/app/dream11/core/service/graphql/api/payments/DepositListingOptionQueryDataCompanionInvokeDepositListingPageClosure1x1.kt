/*
 * Parses a DepositListingPage by passing the reader to the DepositListingPage companion's invoke,
 * packaged as a reusable function object.
 */
package com.app.dream11.core.service.graphql.api.payments

import com.apollographql.apollo.api.internal.ResponseReader

internal object DepositListingOptionQueryDataCompanionInvokeDepositListingPageClosure1x1 :
    (ResponseReader) -> DepositListingOptionQuery.DepositListingPage {
  override fun invoke(reader: ResponseReader): DepositListingOptionQuery.DepositListingPage =
      DepositListingOptionQuery.DepositListingPage.invoke(reader)
}
