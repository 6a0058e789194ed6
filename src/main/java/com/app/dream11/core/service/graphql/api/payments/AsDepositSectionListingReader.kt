/*
 * Parses one Listing by handing the response reader straight to the Listing companion's invoke
 * parser.
 */
package com.app.dream11.core.service.graphql.api.payments

import com.apollographql.apollo.api.internal.ResponseReader

internal object AsDepositSectionListingReader : (ResponseReader) -> DepositListingOptionQuery.Listing {
  override fun invoke(reader: ResponseReader): DepositListingOptionQuery.Listing =
      DepositListingOptionQuery.Listing.invoke(reader)
}
