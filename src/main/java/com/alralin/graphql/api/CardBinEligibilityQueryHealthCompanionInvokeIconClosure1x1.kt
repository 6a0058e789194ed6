/*
 * Function1 singleton that passes its ResponseReader to Icon's companion invoke and returns the
 * resulting CardBinEligibilityQuery.Icon.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object CardBinEligibilityQueryHealthCompanionInvokeIconClosure1x1 :
    Function1<ResponseReader, CardBinEligibilityQuery.Icon> {
  override fun invoke(reader: ResponseReader): CardBinEligibilityQuery.Icon =
      CardBinEligibilityQuery.Icon.invoke(reader)
}
