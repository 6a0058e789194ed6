/*
 * Builds a DepositSubSection fragment from a response reader by delegating to the
 * DepositSubSection companion's invoke parser.
 */
package com.app.dream11.core.service.graphql.api.payments

import com.app.dream11.core.service.graphql.api.fragment.DepositSubSection
import com.apollographql.apollo.api.internal.ResponseReader

internal object DepositListingOptionQueryListingFragmentsCompanionInvokeDepositSubSectionClosure1x1 : (ResponseReader) ->
    DepositSubSection {
  override fun invoke(reader: ResponseReader): DepositSubSection = DepositSubSection.invoke(reader)
}
