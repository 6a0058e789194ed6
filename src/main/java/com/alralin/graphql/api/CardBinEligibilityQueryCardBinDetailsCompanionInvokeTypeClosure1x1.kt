/*
 * Function1 singleton that delegates to Type's companion invoke, turning the ResponseReader it
 * receives into a CardBinEligibilityQuery.Type.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object CardBinEligibilityQueryCardBinDetailsCompanionInvokeTypeClosure1x1 :
    Function1<ResponseReader, CardBinEligibilityQuery.Type> {
  override fun invoke(reader: ResponseReader): CardBinEligibilityQuery.Type =
      CardBinEligibilityQuery.Type.invoke(reader)
}
