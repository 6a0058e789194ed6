/*
 * Turns each list item into a Listing1 by reading it as a nested object through
 * DepositListingPageListingReader, which calls the Listing1 parser.
 */
package com.app.dream11.core.service.graphql.api.payments

import com.apollographql.apollo.api.internal.ResponseReader

internal object DepositListingOptionQueryDepositListingPageCompanionInvokeListingsClosure1x1 :
    (ResponseReader.ListItemReader) -> DepositListingOptionQuery.Listing1 {
  override fun invoke(reader: ResponseReader.ListItemReader): DepositListingOptionQuery.Listing1 =
      reader.readObject(DepositListingPageListingReader)
}
