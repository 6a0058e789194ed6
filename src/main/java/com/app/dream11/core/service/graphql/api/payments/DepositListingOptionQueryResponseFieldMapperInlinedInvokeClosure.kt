/*
 * Maps a whole response to the query's Data object by forwarding the reader to the Data companion
 * invoke through the ResponseFieldMapper interface.
 */
package com.app.dream11.core.service.graphql.api.payments

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class DepositListingOptionQueryResponseFieldMapperInlinedInvokeClosure : ResponseFieldMapper<DepositListingOptionQuery.Data> {
  override fun map(responseReader: ResponseReader): DepositListingOptionQuery.Data =
      DepositListingOptionQuery.Data.invoke(responseReader)
}
