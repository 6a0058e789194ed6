/*
 * Turns each list item into a Listing by reading it as a nested object through
 * AsDepositSectionListingReader, which does the field parsing.
 */
package com.app.dream11.core.service.graphql.api.payments

import com.apollographql.apollo.api.internal.ResponseReader

internal object DepositListingOptionQueryAsDepositSectionCompanionInvokeListingsClosure1x1 :
    (ResponseReader.ListItemReader) -> DepositListingOptionQuery.Listing {
  override fun invoke(reader: ResponseReader.ListItemReader): DepositListingOptionQuery.Listing =
      reader.readObject(AsDepositSectionListingReader)
}
