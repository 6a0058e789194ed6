/*
 * Presents Data parsing as an Apollo ResponseFieldMapper whose map call forwards the reader to the
 * Data companion invoke and returns the result.
 */
package com.app.dream11.core.service.graphql.api.payments

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class DepositListingOptionQueryDataCompanionMapperInlinedInvokeClosure :
    ResponseFieldMapper<DepositListingOptionQuery.Data> {
  override fun map(responseReader: ResponseReader): DepositListingOptionQuery.Data =
      DepositListingOptionQuery.Data.invoke(responseReader)
}
