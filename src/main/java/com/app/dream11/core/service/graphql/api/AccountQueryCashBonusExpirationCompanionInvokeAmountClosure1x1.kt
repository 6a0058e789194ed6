/*
 * Wraps AccountQuery.Amount.invoke as a singleton function object that turns a nested
 * ResponseReader into an Amount.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object AccountQueryCashBonusExpirationCompanionInvokeAmountClosure1x1 : Function1<ResponseReader, AccountQuery.Amount> {
  public override operator fun invoke(responseReader: ResponseReader): AccountQuery.Amount =
      AccountQuery.Amount.invoke(responseReader)
}
