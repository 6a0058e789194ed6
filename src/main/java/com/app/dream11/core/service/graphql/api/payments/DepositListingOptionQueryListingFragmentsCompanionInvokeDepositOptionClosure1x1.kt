/*
 * Builds a DepositOption fragment from a response reader by delegating to the DepositOption
 * companion invoke.
 */
package com.app.dream11.core.service.graphql.api.payments

import com.app.dream11.core.service.graphql.api.fragment.DepositOption
import com.apollographql.apollo.api.internal.ResponseReader

internal object DepositListingOptionQueryListingFragmentsCompanionInvokeDepositOptionClosure1x1 : (ResponseReader) ->
    DepositOption {
  override fun invoke(reader: ResponseReader): DepositOption = DepositOption.invoke(reader)
}
