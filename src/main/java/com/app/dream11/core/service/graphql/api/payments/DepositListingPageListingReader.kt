/*
 * Parses one Listing1 by passing the reader to the Listing1 companion invoke, and serves as the
 * object reader for each page listing item.
 */
package com.app.dream11.core.service.graphql.api.payments

import com.apollographql.apollo.api.internal.ResponseReader

internal object DepositListingPageListingReader : (ResponseReader) -> DepositListingOptionQuery.Listing1 {
  override fun invoke(reader: ResponseReader): DepositListingOptionQuery.Listing1 =
      DepositListingOptionQuery.Listing1.invoke(reader)
}
