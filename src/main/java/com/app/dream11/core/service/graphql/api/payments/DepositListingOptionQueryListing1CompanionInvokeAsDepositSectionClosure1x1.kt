/*
 * Parses an AsDepositSection by passing the reader to the AsDepositSection companion's invoke,
 * packaged as a function object.
 */
package com.app.dream11.core.service.graphql.api.payments

import com.apollographql.apollo.api.internal.ResponseReader

internal object DepositListingOptionQueryListing1CompanionInvokeAsDepositSectionClosure1x1 :
    (ResponseReader) -> DepositListingOptionQuery.AsDepositSection {
  override fun invoke(reader: ResponseReader): DepositListingOptionQuery.AsDepositSection =
      DepositListingOptionQuery.AsDepositSection.invoke(reader)
}
