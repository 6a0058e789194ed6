/*
 * Wraps AccountQuery.WinningBalance.invoke as a singleton function object that turns a nested
 * ResponseReader into a WinningBalance value.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object AccountQueryAccountCompanionInvokeWinningBalanceClosure1x1 : Function1<ResponseReader, AccountQuery.WinningBalance> {
  public override operator fun invoke(responseReader: ResponseReader): AccountQuery.WinningBalance =
      AccountQuery.WinningBalance.invoke(responseReader)
}
