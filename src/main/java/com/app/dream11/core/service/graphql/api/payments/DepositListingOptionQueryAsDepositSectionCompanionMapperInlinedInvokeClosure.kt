/*
 * Presents AsDepositSection parsing as an Apollo ResponseFieldMapper, so any caller that needs a
 * mapper object gets an AsDepositSection built by its companion invoke.
 */
package com.app.dream11.core.service.graphql.api.payments

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class DepositListingOptionQueryAsDepositSectionCompanionMapperInlinedInvokeClosure :
    ResponseFieldMapper<DepositListingOptionQuery.AsDepositSection> {
  override fun map(responseReader: ResponseReader): DepositListingOptionQuery.AsDepositSection =
      DepositListingOptionQuery.AsDepositSection.invoke(responseReader)
}
