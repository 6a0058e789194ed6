/*
 * Wraps AccountQuery.Amount1.invoke as a singleton function object that turns a nested
 * ResponseReader into an Amount1.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object AccountQueryDepositExpirationCompanionInvokeAmountClosure1x1 : Function1<ResponseReader, AccountQuery.Amount1> {
  public override operator fun invoke(responseReader: ResponseReader): AccountQuery.Amount1 =
      AccountQuery.Amount1.invoke(responseReader)
}
