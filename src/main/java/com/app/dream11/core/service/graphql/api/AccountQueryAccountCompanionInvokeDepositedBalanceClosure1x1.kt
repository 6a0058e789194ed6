/*
 * Wraps AccountQuery.DepositedBalance.invoke as a singleton function object, so a nested
 * ResponseReader yields a DepositedBalance value.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object AccountQueryAccountCompanionInvokeDepositedBalanceClosure1x1 : Function1<ResponseReader, AccountQuery.DepositedBalance> {
  public override operator fun invoke(responseReader: ResponseReader): AccountQuery.DepositedBalance =
      AccountQuery.DepositedBalance.invoke(responseReader)
}
