/*
 * Wraps AccountQuery.TotalBalance.invoke as a singleton function object that turns a nested
 * ResponseReader into a TotalBalance value.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object AccountQueryAccountCompanionInvokeTotalBalanceClosure1x1 : Function1<ResponseReader, AccountQuery.TotalBalance> {
  public override operator fun invoke(responseReader: ResponseReader): AccountQuery.TotalBalance =
      AccountQuery.TotalBalance.invoke(responseReader)
}
