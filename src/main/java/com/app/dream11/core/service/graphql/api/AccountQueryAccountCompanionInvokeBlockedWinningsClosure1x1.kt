/*
 * Wraps AccountQuery.BlockedWinnings.invoke as a singleton function object that turns a nested
 * ResponseReader into a BlockedWinnings value.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object AccountQueryAccountCompanionInvokeBlockedWinningsClosure1x1 : Function1<ResponseReader, AccountQuery.BlockedWinnings> {
  public override operator fun invoke(responseReader: ResponseReader): AccountQuery.BlockedWinnings =
      AccountQuery.BlockedWinnings.invoke(responseReader)
}
